package com.alvovan.lib.server.listeners;

/**
 * Listener to get profile fetch status.
 */
public interface UpdateProfileListener {
    public void onProfileFetched();

    /**
     * Receives the exception that stopped the profile fetch.
     */
    public void onErrorOccurred(Exception e);
}
