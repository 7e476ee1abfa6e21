/*
 * Operation plugin for income proof templates that loads org, boid, enable and audit. Inside the
 * operation transaction, it lets IncomeProofTplService pick a TplBaseOperation for the operation
 * key and applies it to the whole batch with that same key.
 */
package kd.swc.hcss.opplugin.web.incometpl;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.hr.hbp.common.util.DomainFactory;
import kd.swc.hcss.business.service.income.IncomeProofTplService;
import kd.swc.hcss.business.web.incometpl.TplBaseOperation;
import kd.swc.hcss.common.common.IncomeProofTplCommon;

public final class IncomeProofTplSoleOp extends AbstractOperationServicePlugIn implements IncomeProofTplCommon {

    /**
     * Resolved once per plugin instance through DomainFactory.
     */
    private IncomeProofTplService incomeProofTplService = DomainFactory.getInstance(IncomeProofTplService.class);

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        List<String> fieldKeys = e.getFieldKeys();
        fieldKeys.add("org");
        fieldKeys.add("boid");
        fieldKeys.add("enable");
        fieldKeys.add("audit");
    }

    @Override
    public void beginOperationTransaction(BeginOperationTransactionArgs args) {
        DynamicObject[] dataEntities = args.getDataEntities();
        String operationKey = args.getOperationKey();
        // decorator maps the operation key to a handler. When it returns null, this plugin makes
        // no change and the transaction proceeds.
        TplBaseOperation operation = incomeProofTplService.decorator(operationKey);
        if (operation != null) {
            operation.operation(dataEntities, operationKey);
        }
    }
}
