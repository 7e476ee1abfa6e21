// Stand-in of the operation platform.
package kd.bos.entity.validate;

public enum ErrorLevel {
    Error
}
