/*
 * Stand-in for MSAL's ISingleAccountPublicClientApplication (a sign-in service, not built in). The Application
 * holds a field of this type and never creates or calls one.
 */
package com.microsoft.identity.client;

/**
 * Empty here; MSAL's interface declares the client's account and sign-in methods.
 */
public interface ISingleAccountPublicClientApplication {
}
