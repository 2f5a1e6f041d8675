/*
 * Stand-in for the Verizon ad SDK's error: a code and a description.
 */
package com.verizon.ads;

public class ErrorInfo {
    private final int errorCode;
    private final String description;

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}
