package com.alvovan.lib.server.common;

import com.alvovan.lib.server.listeners.RequestListener;

import java.util.HashMap;

public class AlvoVanRetrofitGetRequest extends AlvoVanRetrofitRequest {

    /**
     * headers are sent as HTTP headers and fields as query parameters; the request is queued as
     * soon as it is constructed.
     */
    public AlvoVanRetrofitGetRequest(String url, boolean skipBadTokenCheck, HashMap<String, String> headers, HashMap<String, String> fields, RequestListener requestListener){
        super(RequestType.GET, url, skipBadTokenCheck, headers, fields, requestListener);
    }

}
