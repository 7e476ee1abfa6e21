/*
 * Save operation plugin for revenue fields. It loads the standard item, value expression,
 * rounding, currency, exchange rate, plugin path and area settings, and registers
 * RevenueFieldValidator so each record is checked with those values before it is saved.
 */
package kd.swc.hcss.opplugin.web.revenuefield;

import java.util.List;

import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.swc.hcss.opplugin.validator.revenuefield.RevenueFieldValidator;

/**
 * 收入项保存操作插件
 *
 */
public final class RevenueFieldSaveOp extends AbstractOperationServicePlugIn {
    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        List<String> fieldKeys = e.getFieldKeys();
        fieldKeys.add("standarditem");
        fieldKeys.add("valueexpshow");
        fieldKeys.add("dataround");
        fieldKeys.add("currency");
        fieldKeys.add("exratetable");
        fieldKeys.add("exratedate");
        fieldKeys.add("plugpath");
        fieldKeys.add("areatype");
        fieldKeys.add("country");
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        // No transaction hook is overridden, so this validator is the plugin's only check.
        e.addValidator(new RevenueFieldValidator());
    }

}
