/*
 * Reports a finished page load, or failure with code, description and URL.
 */
package com.alvovan.lib.listeners;

public interface PageLoaderCallback {


    void onLoaded();

    void onError(int error_code, String description, String failingUrl);

}
