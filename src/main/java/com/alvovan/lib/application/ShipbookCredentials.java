/*
 * Holds one ShipBook app id and app key pair for AlvoVanApplication.
 */
package com.alvovan.lib.application;

class ShipbookCredentials {
    String appId;
    String appKey;

    public ShipbookCredentials(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
