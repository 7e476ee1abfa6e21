// Stand-in of the operation platform.
package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicObject {
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public void set(String name, Object value) {
        properties.put(name, value);
    }

    public String getString(String name) {
        Object value = properties.get(name);
        return value == null ? "" : value.toString();
    }

    public long getLong(String name) {
        Object value = properties.get(name);
        return value instanceof Number ? ((Number) value).longValue()
                : value == null ? 0L : Long.parseLong(value.toString());
    }

    public Long getPkValue() {
        return getLong("id");
    }

    @Override
    public String toString() {
        return properties.toString();
    }
}
