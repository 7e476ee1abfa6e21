// Stand-in of the operation platform.
package kd.hr.hbp.common.util;

public final class DomainFactory {
    public static <T> T getInstance(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
