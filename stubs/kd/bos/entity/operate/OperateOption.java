// Stand-in of the operation platform.
package kd.bos.entity.operate;

import java.util.HashMap;
import java.util.Map;

public class OperateOption {
    private final Map<String, String> variables = new HashMap<>();

    public Map<String, String> getVariables() {
        return variables;
    }
}
