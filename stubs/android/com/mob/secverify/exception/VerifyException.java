// Stand-in for SecVerify's VerifyException: why a one-key login failed.
package com.mob.secverify.exception;

public class VerifyException extends Exception {

    public VerifyException(String message) {
        super(message);
    }
}
