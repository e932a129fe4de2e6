/*
 * A Subcategory that can also hold an optional, initially null, subcategory list.
 */
package com.alvovan.lib.server

class Category(id: Int, title: String, isDefault: Boolean, albumsCount: Int, selectable: Boolean, audio: String?, var subcategories: List<Subcategory>? = null) : Subcategory(id, title, isDefault, albumsCount, selectable, audio)
