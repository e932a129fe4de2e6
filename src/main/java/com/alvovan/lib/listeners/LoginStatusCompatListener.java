/*
 * Adds a logout-request callback to the login status callbacks.
 */
package com.alvovan.lib.listeners;

public interface LoginStatusCompatListener extends LoginStatusListener{
    void onLogoutRequest();

}
