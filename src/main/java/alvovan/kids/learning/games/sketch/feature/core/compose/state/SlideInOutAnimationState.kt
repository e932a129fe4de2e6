/*
 * Pairs a key of any type with composable content for it.
 */
package alvovan.kids.learning.games.sketch.feature.core.compose.state

import androidx.compose.runtime.Composable

data class SlideInOutAnimationState<T>(
    val key: T,
    val content: @Composable () -> Unit
)
