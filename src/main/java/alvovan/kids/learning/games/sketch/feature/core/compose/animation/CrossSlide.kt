package alvovan.kids.learning.games.sketch.feature.core.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SlideInOutAnimationState

/**
 * Slides the content for the previous state out and the content for the new state in
 * whenever [targetState] changes.
 */
@Composable
internal fun <T> CrossSlide(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Offset> = tween(
        durationMillis = 500,
    ),
    content: @Composable (T) -> Unit
) {
    // Children outlive the recomposition that built them, so they call the latest content.
    val currentContent by rememberUpdatedState(content)
    val items = remember {
        mutableStateListOf<SlideInOutAnimationState<T>>()
    }
    val transitionState = remember {
        MutableTransitionState(targetState)
    }
    // Compared before the assignment below, because after it the change could no longer be seen.
    val stateChanged = targetState != transitionState.targetState
    transitionState.targetState = targetState
    val transition = updateTransition(
        transitionState = transitionState
    )
    // if the target changed, then we change the items (which represent the composable states)
    if (stateChanged || items.isEmpty()) {
        // An item's mapping to targetState hasn't change if it still exists in the items map.
        // If it doesn't exist in the map, it's considered as a new item
        val keys = items.map { it.key }.toMutableList()
        // An existing key is reused rather than added again, so each state has one child.
        if (!keys.contains(targetState)) {
            // If there are no items mapped to targetState, we add the target state to the
            // map. We also add the target state (as a child) to the content of the Box.
            keys.add(targetState)
        }
        // Every child is rebuilt so each lambda reads the current transition target.
        items.clear()
        keys.forEach {
            val child = SlideInOutAnimationState(
                key = it
            ) {
                val xTransition by transition.animateOffset(
                    transitionSpec = { animationSpec }, label = ""
                ) { state ->
                    if (state == it) Offset(0f, 0f) else {
                        // A fixed 1000-pixel translation, whatever the container width.
                        val animationOffset = 1000f
                        Offset(animationOffset, -animationOffset)
                    }
                }
                Box(
                    modifier = modifier.graphicsLayer {
                        // The incoming child's x runs from 1000 to 0. An outgoing child's y runs
                        // from 0 to -1000.
                        translationX = if (transition.targetState == it) xTransition.x
                        else xTransition.y
                    }
                ) {
                    currentContent(it)
                }
            }
            items.add(child)
        }
    } else if (transitionState.currentState == transitionState.targetState) {
        // If the target change is already handled, we remove all the inactive items.
        items.removeAll { it.key != transitionState.targetState }
    }

    Box(
        modifier = modifier,
    ) {
        items.forEach {
            // Keying by state keeps each child's composition, and its running animation, when the
            // list is rebuilt.
            key(it.key) {
                it.content()
            }
        }
    }
}
