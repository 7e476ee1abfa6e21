/*
 * Save operation plugin for income proof templates. It asks the platform to load the issue type,
 * template, reason, receive-way and organization fields, including the mulreasonentry and
 * receivewayentry entries. It also registers IncomeProofTplValidator, which checks each template
 * using those fields before the save goes ahead.
 */
package kd.swc.hcss.opplugin.web.incometpl;

import java.util.List;

import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.swc.hcss.common.common.IncomeProofTplCommon;
import kd.swc.hcss.opplugin.validator.incometpl.IncomeProofTplValidator;

public final class IncomeProofTplSaveOp extends AbstractOperationServicePlugIn implements IncomeProofTplCommon {

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        List<String> fieldKeys = e.getFieldKeys();
        fieldKeys.add("issuetype");
        fieldKeys.add("econtpl");
        fieldKeys.add("reason");
        fieldKeys.add("isuploadtpl");
        fieldKeys.add("mulreasonentry");
        fieldKeys.add("org");
        fieldKeys.add("printtpl");
        fieldKeys.add("receivewayentry");
        fieldKeys.add("receiveway");
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {

        // The validator runs on the loaded templates before the save transaction starts.
        e.addValidator(new IncomeProofTplValidator());
    }


}
