/*
 * A Configuration with an id and title, adding no members.
 */
package com.alvovan.lib.server

open class AgeGroup(id: Int, title: String) : Configuration(id, title)
