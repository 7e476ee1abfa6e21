/*
 * Outcome of a bill operation, fixed once built and made only through the static factories; a
 * success holds neither message nor map, and on failure isErrorMap tells whether getMessageMap or
 * getMessage has the text, the other being null.
 */
package kd.swc.hcss.common.util;

import java.util.Map;

/** Success, or failure with one message or with a message per bill id. */
public final class BaseResult<T> {
    private final boolean success;
    private final String message;
    private final Map<Long, String> messageMap;

    private BaseResult(boolean success, String message, Map<Long, String> messageMap) {
        this.success = success;
        this.message = message;
        this.messageMap = messageMap;
    }

    public static <T> BaseResult<T> success() {
        return new BaseResult<>(true, null, null);
    }

    public static <T> BaseResult<T> fail(String message) {
        return new BaseResult<>(false, message, null);
    }

    /**
     * The map is kept by reference, not copied, so changes the caller makes afterwards show up in
     * getMessageMap.
     */
    public static <T> BaseResult<T> fail(Map<Long, String> messageMap) {
        return new BaseResult<>(false, null, messageMap);
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isErrorMap() {
        return messageMap != null;
    }

    public String getMessage() {
        return message;
    }

    public Map<Long, String> getMessageMap() {
        return messageMap;
    }
}
