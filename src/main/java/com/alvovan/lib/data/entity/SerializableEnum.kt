/*
 * Declares conversion of a type T to and from strings; deserialize also accepts a null string.
 */
package com.alvovan.lib.data.entity

interface SerializableEnum<T> {
    fun String?.deserialize(): T
    fun T?.serialize(): String
}
