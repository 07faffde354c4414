/*
 * Stand-in for MSAL's AuthenticationCallback (a sign-in service: signing in needs a browser and Azure AD, so MSAL
 * is not built in). The app declares a callback of this type but starts no sign-in, so nothing calls it; a test can
 * call it with its own IAuthenticationResult.
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
