package com.alvovan.lib.server

/**
 * A configurations item with an id and a title (age groups and the categories build on it).
 */
open class Configuration(val id: Int, val title: String)
