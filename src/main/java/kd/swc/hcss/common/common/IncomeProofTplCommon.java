package kd.swc.hcss.common.common;

public interface IncomeProofTplCommon {
    /** Every other issue type is printed. */
    String ISSUETYPE_ELECTRONIC = "2";
    String OPERATION_ENABLE = "enable";
    String OPERATION_DISABLE = "disable";
}
