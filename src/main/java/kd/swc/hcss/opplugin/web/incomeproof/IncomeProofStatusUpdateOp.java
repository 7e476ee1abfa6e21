/*
 * Operation plugin that hands a batch of income proof bills to IncomeProofBillService inside the
 * operation transaction, and turns any failures it reports into per-record error entries. The
 * platform first loads the listed bill and entry fields, then runs IncomeProofValidator, then
 * calls beginOperationTransaction with the bills that passed. The service receives the whole
 * batch, the operation key and the option variables. On failure, bills named in the service's
 * message map are reported and dropped from the batch; a failure without a map drops every bill.
 */
package kd.swc.hcss.opplugin.web.incomeproof;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.entity.validate.ValidationErrorInfo;
import kd.hr.hbp.common.util.DomainFactory;
import kd.swc.hcss.business.service.income.IncomeProofBillService;
import kd.swc.hcss.common.common.IncomeProofCommon;
import kd.swc.hcss.common.util.BaseResult;
import kd.swc.hcss.opplugin.validator.incomeproof.IncomeProofValidator;

public final class IncomeProofStatusUpdateOp extends AbstractOperationServicePlugIn implements IncomeProofCommon {

    /**
     * Obtained once per plugin instance through DomainFactory and reused by every call of
     * beginOperationTransaction.
     */
    private IncomeProofBillService incomeProofBillService = DomainFactory.getInstance(IncomeProofBillService.class);

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        // Adding keys here makes the platform load those properties onto the bills. The
        // entryentity-prefixed keys load columns of the entry rows.
        List<String> fieldKeys = e.getFieldKeys();
        fieldKeys.add("billno");
        fieldKeys.add("billstatus");
        fieldKeys.add("dealstatus");
        fieldKeys.add("creator.id");
        fieldKeys.add("employee.id");
        fieldKeys.add("incometpl.id");
        fieldKeys.add("issuenum");
        fieldKeys.add("printnum");
        fieldKeys.add("ischeck");
        fieldKeys.add("isuploadtpl");
        fieldKeys.add("printtpl");
        fieldKeys.add("econtpl");
        fieldKeys.add("lawentity");
        fieldKeys.add("employee");
        fieldKeys.add("applyreason");
        fieldKeys.add("issuetype");
        fieldKeys.add("receiveway");
        fieldKeys.add("recipient");
        fieldKeys.add("recipientphone");
        fieldKeys.add("recipientaddress");
        fieldKeys.add("getdate");
        fieldKeys.add("econtfailreason");
        fieldKeys.add("econnumber");
        fieldKeys.add("activityins");
        fieldKeys.add("entryentity.revenuefield");
        fieldKeys.add("entryentity.calvalue");
        fieldKeys.add("entryentity.checkvalue");
        fieldKeys.add("entryentity.entdescription");
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {

        e.addValidator(new IncomeProofValidator());
    }

    @Override
    public void beginOperationTransaction(BeginOperationTransactionArgs e) {
        DynamicObject[] dataEntities = e.getDataEntities();
        String operationKey = e.getOperationKey();
        Map<String, String> variables = this.getOption().getVariables();
        // One call handles the whole batch. The result says whether it succeeded and, if not,
        // carries either a message per bill id or a single message.
        BaseResult<?> baseResult = incomeProofBillService.operateIncomeProofBill(dataEntities, operationKey, variables);
        if (!baseResult.isSuccess()) {
            List<DynamicObject> successData = new ArrayList<>(dataEntities.length);
            // Example: for bills 1, 2 and 3 with a map holding only id 2, bill 2 gets an error and
            // the batch becomes bills 1 and 3.
            if (baseResult.isErrorMap()) {
                Map<Long, String> messageMap = baseResult.getMessageMap();
                messageMap.forEach((id, msg) -> this.setErrorMsg(msg, id));
                for (DynamicObject data : dataEntities) {
                    if (!messageMap.containsKey(data.getLong("id"))) {
                        successData.add(data);
                    }
                }
            } else {
                // Without a map, the single message is attached only to the first bill, and
                // successData stays empty, so no bill is left in the batch.
                this.setErrorMsg(baseResult.getMessage(), (Long) dataEntities[0].getPkValue());
            }
            // This is reached only on failure; on success the batch is left as the platform passed
            // it.
            e.setDataEntities(successData.toArray(new DynamicObject[0]));
        }
    }


    /**
     * Records the message against the bill's primary key at Error level in the operation result.
     */
    private void setErrorMsg(String message, Long id) {
        ValidationErrorInfo validationErrorInfo = new ValidationErrorInfo();
        validationErrorInfo.setMessage(message);
        validationErrorInfo.setPkValue(id);
        validationErrorInfo.setErrorLevel(ErrorLevel.Error.toString());
        this.operationResult.addErrorInfo(validationErrorInfo);
    }
}
