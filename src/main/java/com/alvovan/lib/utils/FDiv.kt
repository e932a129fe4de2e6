/*
 * Divides two Ints as doubles, so 7 fDiv 2 gives 3.5.
 */
package com.alvovan.lib.utils

infix fun Int.fDiv(o: Int) = (this.toDouble() / o)
