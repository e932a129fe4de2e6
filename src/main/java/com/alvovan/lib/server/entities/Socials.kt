/*
 * Holds two flags, liked and followed, both false by default.
 */
package com.alvovan.lib.server.entities

data class Socials(val liked: Boolean = false, val followed: Boolean = false)
