@file:JvmName("DataBindingAdapterKt")

package alvovan.kids.learning.games.util

/**
 * File-private, so it coexists with the identically named constant elsewhere.
 */
private const val MIKADO_FONT = "mikado"
