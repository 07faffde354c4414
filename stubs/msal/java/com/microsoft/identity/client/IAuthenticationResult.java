/*
 * Stand-in for MSAL's IAuthenticationResult (a sign-in service, not built in): the account and access token of a
 * finished sign-in, as read by the app's AuthenticationCallback.
 */
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();
}
