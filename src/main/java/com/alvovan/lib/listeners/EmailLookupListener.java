/*
 * Lookup result callback: an error message, or the found user id.
 */
package com.alvovan.lib.listeners;

public interface EmailLookupListener {
    void onError(String message);
    void onUserSearch(int id );
}
