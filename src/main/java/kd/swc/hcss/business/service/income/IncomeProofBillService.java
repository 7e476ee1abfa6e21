/*
 * Moves a batch of income proof bills through a print or issue step in place: each bill not yet
 * issued has the counter for that step raised by one and its deal status set to printed or issued,
 * so a bill can be printed again but not changed after it is issued.
 */
package kd.swc.hcss.business.service.income;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.swc.hcss.common.common.IncomeProofCommon;
import kd.swc.hcss.common.util.BaseResult;

public class IncomeProofBillService implements IncomeProofCommon {

    // Bills already issued are left as they are and reported by id.
    public BaseResult<?> operateIncomeProofBill(DynamicObject[] dataEntities, String operationKey,
            Map<String, String> variables) {
        boolean print = OPERATION_PRINT.equals(operationKey);
        if (!print && !OPERATION_ISSUE.equals(operationKey)) {
            return BaseResult.fail("Unknown income proof operation: " + operationKey);
        }
        String numKey = print ? "printnum" : "issuenum";
        // Insertion order keeps the messages in the same order as the bills in the batch.
        Map<Long, String> messageMap = new LinkedHashMap<>();
        for (DynamicObject data : dataEntities) {
            if (DEALSTATUS_ISSUED.equals(data.getString("dealstatus"))) {
                messageMap.put(data.getLong("id"), "Income proof " + data.getString("billno") + " is already issued.");
            } else {
                data.set(numKey, data.getLong(numKey) + 1);
                data.set("dealstatus", print ? DEALSTATUS_PRINTED : DEALSTATUS_ISSUED);
            }
        }
        // Success only when no bill was skipped; one skipped bill makes the whole result a failure
        // even though the other bills in the batch were still updated.
        return messageMap.isEmpty() ? BaseResult.success() : BaseResult.fail(messageMap);
    }
}
