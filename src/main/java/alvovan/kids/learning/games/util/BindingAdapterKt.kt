@file:JvmName("BindingAdapterKt")

package alvovan.kids.learning.games.util

/**
 * Private to this file, so the same name elsewhere does not clash.
 */
private const val MIKADO_FONT = "mikado"
