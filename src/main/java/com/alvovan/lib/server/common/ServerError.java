/*
 * Checked exception carrying a server error body or failure message.
 */
package com.alvovan.lib.server.common;

public class ServerError extends Exception{

    public ServerError(String message) {
        super(message);
    }

}
