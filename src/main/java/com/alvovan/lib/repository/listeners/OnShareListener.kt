/*
 * Single no-argument callback signalling that a server upload is needed.
 */
package com.alvovan.lib.repository.listeners

interface OnShareListener {
    fun onUploadToServerNeeded()
}
