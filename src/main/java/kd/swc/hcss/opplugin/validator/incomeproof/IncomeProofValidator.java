/*
 * Adds one error for each income proof whose billstatus is not the audited code "C"; the
 * constant-first equals means a null billstatus also counts as not audited, and audited bills pass
 * untouched.
 */
package kd.swc.hcss.opplugin.validator.incomeproof;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.validate.AbstractValidator;
import kd.swc.hcss.common.common.IncomeProofCommon;

public class IncomeProofValidator extends AbstractValidator implements IncomeProofCommon {
    @Override
    public void validate() {
        for (DynamicObject data : getDataEntities()) {
            if (!BILLSTATUS_AUDITED.equals(data.getString("billstatus"))) {
                addErrorMessage(data, "Income proof " + data.getString("billno") + " is not audited.");
            }
        }
    }
}
