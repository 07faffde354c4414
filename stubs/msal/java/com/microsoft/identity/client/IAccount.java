/*
 * Stand-in for MSAL's IAccount (a sign-in service, not built in): a signed-in account. The app only holds one.
 */
package com.microsoft.identity.client;

/**
 * Empty here; MSAL's IAccount declares the account's getters.
 */
public interface IAccount {
}
