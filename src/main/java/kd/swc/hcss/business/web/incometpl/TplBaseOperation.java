/*
 * Contract for an operation applied in place to a batch of templates.
 */
package kd.swc.hcss.business.web.incometpl;

import kd.bos.dataentity.entity.DynamicObject;

public interface TplBaseOperation {
    void operation(DynamicObject[] dataEntities, String operationKey);
}
