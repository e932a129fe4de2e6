/*
 * Holds log tags shared by the server interceptors.
 */
package com.alvovan.lib.server.common

object Tags {
    const val offerTag = "AlvoVan.offerPage"
}
