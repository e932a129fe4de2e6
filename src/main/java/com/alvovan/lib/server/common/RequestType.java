/*
 * Chooses GET (query parameters) or POST (form body) for field-map requests.
 */
package com.alvovan.lib.server.common;

public enum RequestType {
    POST,
    GET;
}
