/*
 * Requires each income proof template to fill the template field of its issue type: issuetype "2"
 * must have econtpl, and any other value, including none, must have printtpl; a template that
 * lacks it gets an error naming that field.
 */
package kd.swc.hcss.opplugin.validator.incometpl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.validate.AbstractValidator;
import kd.swc.hcss.common.common.IncomeProofTplCommon;

public class IncomeProofTplValidator extends AbstractValidator implements IncomeProofTplCommon {
    @Override
    public void validate() {
        for (DynamicObject data : getDataEntities()) {
            String field = ISSUETYPE_ELECTRONIC.equals(data.getString("issuetype")) ? "econtpl" : "printtpl";
            if (data.getString(field).isEmpty()) {
                addErrorMessage(data, "The template field " + field + " is required for this issue type.");
            }
        }
    }
}
