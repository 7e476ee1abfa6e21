/*
 * Operation keys and status codes shared by the income proof bill service and validator.
 */
package kd.swc.hcss.common.common;

public interface IncomeProofCommon {
    String OPERATION_PRINT = "print";
    String OPERATION_ISSUE = "issue";
    String BILLSTATUS_AUDITED = "C";
    String DEALSTATUS_PRINTED = "2";
    String DEALSTATUS_ISSUED = "3";
}
