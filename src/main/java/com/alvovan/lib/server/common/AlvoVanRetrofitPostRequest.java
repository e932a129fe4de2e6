package com.alvovan.lib.server.common;

import com.alvovan.lib.server.listeners.RequestListener;

import java.util.HashMap;

public class AlvoVanRetrofitPostRequest extends AlvoVanRetrofitRequest {


    /**
     * params become HTTP headers and fields a form-encoded body.
     */
    public AlvoVanRetrofitPostRequest(String url, boolean skipBadTokenCheck, HashMap<String, String> params, HashMap<String, String> fields, RequestListener response){
        super(RequestType.POST, url, skipBadTokenCheck, params, fields, response);
    }

    /**
     * Sends body as an application/json payload instead of form fields.
     */
    public AlvoVanRetrofitPostRequest(String url, boolean skipBadTokenCheck, HashMap<String, String> params, String body, RequestListener response){
        super(url, skipBadTokenCheck, params, body, response);
    }

}
