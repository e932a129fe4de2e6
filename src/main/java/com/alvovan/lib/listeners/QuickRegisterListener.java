/*
 * Registration outcome: account data plus a quick-register flag, or an error.
 */
package com.alvovan.lib.listeners;

public interface QuickRegisterListener {
    void onSuccess(Object signupResponseAccountData, boolean isQuickRegister);
    void onError(String error);
}
