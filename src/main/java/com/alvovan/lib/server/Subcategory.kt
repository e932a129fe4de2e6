package com.alvovan.lib.server

/**
 * A content category as the configurations list it; Category adds nested subcategories.
 */
open class Subcategory(id: Int, title: String, val isDefault: Boolean, val albumsCount: Int, val selectable: Boolean, val audio: String?) : Configuration(id, title)
