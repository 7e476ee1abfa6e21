// Stand-in of the operation platform.
package kd.bos.entity.validate;

public class ValidationErrorInfo {
    private String message;
    private Object pkValue;
    private String errorLevel;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPkValue(Object pkValue) {
        this.pkValue = pkValue;
    }

    public void setErrorLevel(String errorLevel) {
        this.errorLevel = errorLevel;
    }

    @Override
    public String toString() {
        return errorLevel + " " + pkValue + ": " + message;
    }
}
