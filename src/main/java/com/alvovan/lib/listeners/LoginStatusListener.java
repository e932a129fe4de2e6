package com.alvovan.lib.listeners;

/**
 * Base of the login-status listeners (see LoginStatusCompatListener).
 */
public interface LoginStatusListener {
}
