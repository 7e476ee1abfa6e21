// Stand-in of the operation platform.
package kd.bos.entity.operate;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.validate.ValidationErrorInfo;

public class OperationResult {
    private final List<ValidationErrorInfo> allErrorInfo = new ArrayList<>();

    public void addErrorInfo(ValidationErrorInfo errorInfo) {
        allErrorInfo.add(errorInfo);
    }

    public List<ValidationErrorInfo> getAllErrorInfo() {
        return allErrorInfo;
    }
}
