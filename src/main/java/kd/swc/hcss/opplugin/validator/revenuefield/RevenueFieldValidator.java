/*
 * Rejects a revenue field only when all three value sources, standarditem, valueexpshow and
 * plugpath, are empty; any one of them set is enough to pass, and other fields such as currency
 * play no part.
 */
package kd.swc.hcss.opplugin.validator.revenuefield;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.validate.AbstractValidator;

public class RevenueFieldValidator extends AbstractValidator {
    @Override
    public void validate() {
        for (DynamicObject data : getDataEntities()) {
            if (data.getString("standarditem").isEmpty() && data.getString("valueexpshow").isEmpty()
                    && data.getString("plugpath").isEmpty()) {
                addErrorMessage(data, "Set a standard item, a value expression or a plugin as the value source.");
            }
        }
    }
}
