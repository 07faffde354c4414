/*
 * Stand-in for MSAL's MsalException (a sign-in service, not built in): a failed sign-in, as AuthenticationCallback
 * gets it.
 */
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    public MsalException(String message) {
        super(message);
    }
}
