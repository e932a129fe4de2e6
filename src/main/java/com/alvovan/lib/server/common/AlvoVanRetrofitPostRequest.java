/*
 * Thin POST entry point over AlvoVanRetrofitRequest: one constructor sends a form body from field
 * maps, the other a raw JSON string. Either one queues the request as soon as it runs.
 */
package com.alvovan.lib.server.common;

import com.alvovan.lib.server.listeners.RequestListener;

import java.util.HashMap;

public class AlvoVanRetrofitPostRequest extends AlvoVanRetrofitRequest {


    /**
     * headers become HTTP headers and fields a form-encoded body.
     */
    public AlvoVanRetrofitPostRequest(String url, boolean skipBadTokenCheck, HashMap<String, String> headers, HashMap<String, String> fields, RequestListener requestListener){
        super(RequestType.POST, url, skipBadTokenCheck, headers, fields, requestListener);
    }

    /**
     * Takes no RequestType because the JSON constructor of the parent always posts. The body
     * string goes out unchanged as application/json.
     */
    public AlvoVanRetrofitPostRequest(String url, boolean skipBadTokenCheck, HashMap<String, String> headers, String body, RequestListener requestListener){
        super(url, skipBadTokenCheck, headers, body, requestListener);
    }

}
