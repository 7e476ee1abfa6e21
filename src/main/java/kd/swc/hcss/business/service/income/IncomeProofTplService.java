/*
 * Hands back the operation that switches templates on or off; the returned lambda picks "1" or "0"
 * from the key it is later called with, not the key given to decorator, and writes it to every
 * template in the batch.
 */
package kd.swc.hcss.business.service.income;

import kd.bos.dataentity.entity.DynamicObject;
import kd.swc.hcss.business.web.incometpl.TplBaseOperation;
import kd.swc.hcss.common.common.IncomeProofTplCommon;

public class IncomeProofTplService implements IncomeProofTplCommon {

    // Null for keys other than enable and disable.
    public TplBaseOperation decorator(String operationKey) {
        if (!OPERATION_ENABLE.equals(operationKey) && !OPERATION_DISABLE.equals(operationKey)) {
            return null;
        }
        return (dataEntities, key) -> {
            String enable = OPERATION_ENABLE.equals(key) ? "1" : "0";
            for (DynamicObject data : dataEntities) {
                data.set("enable", enable);
            }
        };
    }
}
