// Stand-in of the operation platform.
package kd.bos.entity.plugin;

import kd.bos.entity.operate.OperateOption;
import kd.bos.entity.operate.OperationResult;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;

public abstract class AbstractOperationServicePlugIn {
    protected OperationResult operationResult = new OperationResult();
    private final OperateOption option = new OperateOption();

    public OperateOption getOption() {
        return option;
    }

    public OperationResult getOperationResult() {
        return operationResult;
    }

    public void onPreparePropertys(PreparePropertysEventArgs e) {
    }

    public void onAddValidators(AddValidatorsEventArgs e) {
    }

    public void beginOperationTransaction(BeginOperationTransactionArgs e) {
    }
}
