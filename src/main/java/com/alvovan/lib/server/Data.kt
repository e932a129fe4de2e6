/*
 * Holds the configurations data as Gson fills it, and derives one flat category list from the
 * nested categories. That list is not parsed (the field is transient) and stays empty until
 * flattenCategories runs.
 */
package com.alvovan.lib.server

import com.google.gson.annotations.SerializedName

/**
 * The "data" of the configurations response.
 */
class Data {
    @SerializedName("languages")
    val languages: List<Language> = emptyList()
    @SerializedName("categories")
    val categories: List<Category> = emptyList()
    @SerializedName("paths")
    val paths: List<Path> = emptyList()
    @SerializedName("map_key")
    val mapKey: String? = null
    @SerializedName("hash")
    val hash: String? = null
    @SerializedName("experiments")
    val experiments: ArrayList<Experiment>? = null
    @SerializedName("parameters")
    var parameters: MutableMap<String, Any>? = null

    /**
     * The categories followed by their subcategories, at every depth; filled by flattenCategories.
     */
    @Transient
    var categoriesFlattened: List<Subcategory> = emptyList()
        private set

    fun flattenCategories() {
        // Works depth-first, with each item placed before its own subcategories. A category A with
        // subcategories B (which holds C) and D yields A, B, C, D. A null list, or an item that is
        // not a Category, adds nothing further.
        fun flatten(list: List<Subcategory>?): List<Subcategory> = list.orEmpty().flatMap { listOf(it) + flatten((it as? Category)?.subcategories) }
        categoriesFlattened = flatten(categories)
    }
}
