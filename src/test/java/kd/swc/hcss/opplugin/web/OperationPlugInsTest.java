/*
 * Drives the four operation plug-ins through OperationRunner.run with bills built from string
 * pairs, then checks which bills come back from the run, what the operation wrote on them and
 * which primary keys were reported as errors. Errors are read from the plug-in's own
 * OperationResult, so each scenario whose errors are compared starts with a fresh plug-in
 * instance.
 */
package kd.swc.hcss.opplugin.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.stream.Collectors;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.OperationRunner;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.swc.hcss.opplugin.web.incomeproof.IncomeProofStatusUpdateOp;
import kd.swc.hcss.opplugin.web.incometpl.IncomeProofTplSaveOp;
import kd.swc.hcss.opplugin.web.incometpl.IncomeProofTplSoleOp;
import kd.swc.hcss.opplugin.web.revenuefield.RevenueFieldSaveOp;

public class OperationPlugInsTest {

    /**
     * Builds a bill from alternating key and value strings, so every value, ids and counters
     * included, is stored as a String; an odd number of arguments fails with an
     * ArrayIndexOutOfBoundsException on the missing value.
     */
    private static DynamicObject bill(String... keyValues) {
        DynamicObject bill = new DynamicObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            bill.set(keyValues[i], keyValues[i + 1]);
        }
        return bill;
    }

    /**
     * Keeps the text before the first colon of each error, in the order the errors were added;
     * ValidationErrorInfo prints level, pk, then message, so an error on bill 2 becomes "Error 2".
     */
    private static String errorPks(AbstractOperationServicePlugIn plugIn) {
        return plugIn.getOperationResult().getAllErrorInfo().stream().map(e -> e.toString().split(":")[0])
                .collect(Collectors.joining(","));
    }

    @Test
    public void statusUpdatePrintsAndIssuesAuditedBillsAndReportsTheOthers() {
        DynamicObject audited = bill("id", "1", "billno", "P001", "billstatus", "C", "dealstatus", "1");
        IncomeProofStatusUpdateOp op = new IncomeProofStatusUpdateOp();
        // Bill 2 is not audited and bill 3 already has dealstatus 3, so only bill 1 is expected
        // back; validators run before the transaction step, which is why the expected error order
        // is 2 then 3.
        assertArrayEquals(new DynamicObject[] {audited}, OperationRunner.run(op, "print", audited,
                bill("id", "2", "billstatus", "A"), bill("id", "3", "billstatus", "C", "dealstatus", "3")));
        // printnum was never set, so it reads as 0 and the print raises it to 1, while dealstatus
        // moves from "1" to the printed code "2".
        assertEquals(1L, audited.getLong("printnum"));
        assertEquals("2", audited.getString("dealstatus"));
        assertEquals("Error 2,Error 3", errorPks(op));

        // Issuing the bill after printing it is allowed: issuenum counts separately from printnum,
        // starting at 1, and dealstatus becomes the issued code "3".
        OperationRunner.run(new IncomeProofStatusUpdateOp(), "issue", audited);
        assertEquals(1L, audited.getLong("issuenum"));
        assertEquals("3", audited.getString("dealstatus"));
    }

    @Test
    public void statusUpdateWithUnknownKeyDropsTheWholeBatch() {
        IncomeProofStatusUpdateOp op = new IncomeProofStatusUpdateOp();
        // Both bills are audited, yet an unrecognised key is expected to return no bills and
        // exactly one error, carrying the first bill's pk, rather than one error per bill.
        assertEquals(0, OperationRunner.run(op, "archive", bill("id", "1", "billstatus", "C"),
                bill("id", "2", "billstatus", "C")).length);
        assertEquals("Error 1", errorPks(op));
    }

    @Test
    public void tplSaveRejectsTemplateWithoutTheTemplateOfItsIssueType() {
        DynamicObject printed = bill("id", "1", "issuetype", "1", "printtpl", "7");
        DynamicObject electronic = bill("id", "3", "issuetype", "2", "econtpl", "8");
        IncomeProofTplSaveOp op = new IncomeProofTplSaveOp();
        // Bill 2 has issuetype "2" but fills printtpl instead of econtpl, so it alone is dropped;
        // the bills that pass come back in their input order.
        assertArrayEquals(new DynamicObject[] {printed, electronic}, OperationRunner.run(op, "save", printed,
                bill("id", "2", "issuetype", "2", "printtpl", "7"), electronic));
        assertEquals("Error 2", errorPks(op));
    }

    @Test
    public void tplSoleEnablesAndDisablesAndIgnoresOtherKeys() {
        DynamicObject tpl = bill("id", "1", "enable", "0");
        // Each run uses a new plug-in on the same object, so the enable value carries over from
        // run to run: "0" becomes "1", then "0" again, and the audit key leaves it at "0".
        OperationRunner.run(new IncomeProofTplSoleOp(), "enable", tpl);
        assertEquals("1", tpl.getString("enable"));
        OperationRunner.run(new IncomeProofTplSoleOp(), "disable", tpl);
        assertEquals("0", tpl.getString("enable"));
        OperationRunner.run(new IncomeProofTplSoleOp(), "audit", tpl);
        assertEquals("0", tpl.getString("enable"));
    }

    @Test
    public void revenueFieldSaveRejectsFieldWithoutValueSource() {
        DynamicObject withSource = bill("id", "1", "valueexpshow", "base+bonus");
        RevenueFieldSaveOp op = new RevenueFieldSaveOp();
        // Bill 2 has none of standarditem, valueexpshow or plugpath, and a currency value alone is
        // no value source, so it is rejected while bill 1 passes with only an expression.
        assertArrayEquals(new DynamicObject[] {withSource},
                OperationRunner.run(op, "save", withSource, bill("id", "2", "currency", "CNY")));
        assertEquals("Error 2", errorPks(op));
    }
}
