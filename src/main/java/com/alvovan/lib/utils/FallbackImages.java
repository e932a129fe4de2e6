/*
 * Builds Glide request options that show white in place of an image when loading fails or the
 * source is null.
 */
package com.alvovan.lib.utils;

import com.bumptech.glide.request.RequestOptions;
import com.alvovan.lib.common.R;

public class FallbackImages {

    private static RequestOptions getRequestOptions() {
        RequestOptions requestOptions = new RequestOptions();
        return requestOptions;
    }

    public static RequestOptions getLoadingFallback() {
        return getRequestOptions().error(R.color.White).fallback(R.color.White);
    }
}
