/*
 * Callback pair for a server request: success carries untyped data, failure carries a ServerError.
 */
package com.alvovan.lib.server.listeners;

import com.alvovan.lib.server.common.ServerError;

public interface RequestListener
{
    public void onRequestSucceed(Object data);
    public void onRequestError(ServerError error);
}
