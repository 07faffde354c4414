/*
 * Stand-in for HMS's ApiException (the HMS SDK is not served): the failure HmsInstanceId reports.
 */
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
