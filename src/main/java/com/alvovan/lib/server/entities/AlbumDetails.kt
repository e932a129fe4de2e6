package com.alvovan.lib.server.entities

/**
 * The album store returned by the community album look-ups (by store pk or by hash).
 */
class AlbumDetails : AlbumStore()
