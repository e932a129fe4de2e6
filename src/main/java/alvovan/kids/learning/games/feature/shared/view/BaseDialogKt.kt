@file:JvmName("BaseDialogKt")

package alvovan.kids.learning.games.feature.shared.view

/**
 * Padding in dp, 10; multiply by display density for pixels.
 */
const val paddingDp = 10F
