/*
 * Holds a completed value in one of two forms, a Boolean or a String.
 */
package com.alvovan.lib.data.entity

sealed class Completed {
    class BoolValue(val value: Boolean) : Completed()
    class StringValue(val value: String) : Completed()
}
