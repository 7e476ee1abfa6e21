// Stand-in of the operation platform.
package kd.bos.entity.operate;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.hr.hbp.common.util.DomainFactory;

public final class OperationRunner {

    public static DynamicObject[] run(AbstractOperationServicePlugIn plugIn, String operationKey,
            DynamicObject... dataEntities) {
        plugIn.onPreparePropertys(new PreparePropertysEventArgs());
        AddValidatorsEventArgs validatorsArgs = new AddValidatorsEventArgs();
        plugIn.onAddValidators(validatorsArgs);
        for (AbstractValidator validator : validatorsArgs.getValidators()) {
            dataEntities = validator.validate(dataEntities, plugIn.getOperationResult());
        }
        if (dataEntities.length == 0) {
            return dataEntities;
        }
        BeginOperationTransactionArgs args = new BeginOperationTransactionArgs(operationKey, dataEntities);
        plugIn.beginOperationTransaction(args);
        return args.getDataEntities();
    }

    /** Arguments: PLUGIN_CLASS OPERATION_KEY BILL..., each BILL as key=value pairs joined by commas. */
    public static void main(String[] args) throws ClassNotFoundException {
        AbstractOperationServicePlugIn plugIn = (AbstractOperationServicePlugIn) DomainFactory.getInstance(Class.forName(args[0]));
        DynamicObject[] bills = Arrays.stream(args, 2, args.length).map(text -> {
            DynamicObject bill = new DynamicObject();
            for (String pair : text.split(",")) {
                int eq = pair.indexOf('=');
                bill.set(pair.substring(0, eq), pair.substring(eq + 1));
            }
            return bill;
        }).toArray(DynamicObject[]::new);
        Arrays.stream(run(plugIn, args[1], bills)).forEach(System.out::println);
        plugIn.getOperationResult().getAllErrorInfo().forEach(System.out::println);
    }
}
