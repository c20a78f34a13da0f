// Stand-in for SecVerify's VerifyResult: the operator's token of a one-key login (never made here).
package com.mob.secverify.datatype;

public class VerifyResult {
    private String opToken;
    private String operator;
    private String token;

    public String getOpToken() {
        return opToken;
    }

    public String getOperator() {
        return operator;
    }

    public String getToken() {
        return token;
    }
}
