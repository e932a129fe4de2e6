/*
 * Pairs an album pk with whether that album is stored locally.
 */
package com.alvovan.lib.server.entities

data class AlbumStoreInfo(var albumPk : Long = 0L , var isStoredLocally: Boolean = false)
