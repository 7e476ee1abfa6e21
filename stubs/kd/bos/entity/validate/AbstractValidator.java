// Stand-in of the operation platform.
package kd.bos.entity.validate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.OperationResult;

public abstract class AbstractValidator {
    private DynamicObject[] dataEntities;
    private OperationResult operationResult;
    private final List<DynamicObject> rejected = new ArrayList<>();

    public abstract void validate();

    public DynamicObject[] getDataEntities() {
        return dataEntities;
    }

    public void addErrorMessage(DynamicObject dataEntity, String message) {
        ValidationErrorInfo info = new ValidationErrorInfo();
        info.setMessage(message);
        info.setPkValue(dataEntity.getPkValue());
        info.setErrorLevel(ErrorLevel.Error.toString());
        operationResult.addErrorInfo(info);
        rejected.add(dataEntity);
    }

    public DynamicObject[] validate(DynamicObject[] dataEntities, OperationResult operationResult) {
        this.dataEntities = dataEntities;
        this.operationResult = operationResult;
        validate();
        return Arrays.stream(dataEntities).filter(d -> !rejected.contains(d)).toArray(DynamicObject[]::new);
    }
}
