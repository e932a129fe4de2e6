/*
 * Shows a sticker picker as a panel on the right edge of a full-screen box, with an empty area to
 * its left that calls onOutsideClicked when tapped. The panel lists each sticker group's thumbnail
 * in a LazyColumn. Tapping a thumbnail toggles that group as the single open group, held in
 * remembered state as the group's pk with -1 meaning none, and each change to a real pk is tracked
 * through Tinalytics. Every group row hands its stickers to ExpandableContent, which animates them
 * open or shut and reports a tapped sticker with the open group's pk through onClick. Nothing is
 * drawn while stickers is null.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.SketchEvents
import alvovan.kids.learning.games.sketch.data.entity.Sticker
import alvovan.kids.learning.games.sketch.data.entity.StickerGroup

@Composable
fun stickersToolsBar(
    stickers: List<StickerGroup>?,
    isTablet: Boolean,
    onOutsideClicked: () -> Unit,
    onClick: (packPk: Int, sticker: Sticker) -> Unit
) {

    var selectedStickerGroup by remember {
        mutableStateOf(-1)
    }

    // Keyed on the selection, so this reruns on every change. Closing a group (back to -1) sends
    // no event, but reopening the same group later sends one again.
    LaunchedEffect (selectedStickerGroup) {
        if (selectedStickerGroup != -1) {
            Tinalytics.track(SketchEvents.PackSelected(selectedStickerGroup.toString()))
        }
    }

    stickers?.let { list ->
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Weights split the row's width between the tap-catching area and the panel. On a
            // tablet, 3f against 1f leaves the panel a quarter of the width. On a phone, 1f
            // against 1f gives it half.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
            ) {

                // Overlay that catches clicks outside of the sticker menu
                Box(
                    modifier = Modifier
                        .weight(if (isTablet) 3f else 1f)
                        .fillMaxHeight()
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = onOutsideClicked,
                        )
                )

                // Only the left corners are rounded, because the panel's right side sits against
                // the end of the row.
                Surface(
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(
                        topStart = toolbarRadius,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = toolbarRadius
                    ),
                    elevation = toolbarElevation,
                ) {

                    LazyColumn {

                        // Keying rows by group pk keeps each row's state, including a running
                        // expand animation, with its group when the list changes. LazyColumn
                        // throws if two groups share a pk.
                        items(list.size, key = { list[it].pk }) { index ->

                            AsyncImage(
                                model = list[index].thumbnail,
                                contentDescription = "",
                                modifier = Modifier
                                    .fillParentMaxWidth()
                                    .clickable {
                                        // Toggles the selection, so at most one group is open.
                                        // With 7 open, tapping pk 7 gives -1 and closes it, while
                                        // tapping pk 3 gives 3 and swaps the open group.
                                        selectedStickerGroup =
                                            if (selectedStickerGroup == list[index].pk) -1 else list[index].pk
                                    },
                                contentScale = ContentScale.FillWidth
                            )
                            Spacer(modifier = Modifier.height(2.dp))
                            // Only the row whose pk matches is visible. The current selection is
                            // passed on as the pack id, and it equals this row's pk whenever these
                            // stickers are shown.
                            ExpandableContent(
                                list[index].stickers,
                                visible = list[index].pk == selectedStickerGroup,
                                isTablet,
                                selectedStickerGroup,
                                onClick
                            )
                        }
                    }
                }
            }
        }
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun ExpandableContent(
    stickers: List<Sticker>,
    visible: Boolean = true,
    isTablet: Boolean,
    selectedStickerGroup: Int,
    onClick: (packPk: Int, sticker: Sticker) -> Unit
) {
    // Each transition is built once and kept across recompositions by remember, rather than
    // rebuilt on every pass.
    val enterFadeIn = remember {
        fadeIn(
            animationSpec = tween(
                durationMillis = FADE_IN_ANIMATION_DURATION, easing = FastOutLinearInEasing
            )
        )
    }

    val enterExpand = remember {
        expandVertically(
            animationSpec = tween(EXPAND_ANIMATION_DURATION)
        )
    }

    val exitFadeOut = remember {
        fadeOut(
            animationSpec = tween(
                durationMillis = FADE_OUT_ANIMATION_DURATION, easing = LinearOutSlowInEasing
            )
        )
    }

    val exitCollapse = remember {
        shrinkVertically(
            animationSpec = tween(COLLAPSE_ANIMATION_DURATION)
        )
    }


    // Entering plays expand and fade-in together, and exiting plays shrink and fade-out together,
    // each lasting 500 ms by the constants below.
    AnimatedVisibility(
        visible = visible,
        enter = enterExpand + enterFadeIn,
        exit = exitCollapse + exitFadeOut
    ) {

        // The leading spacer plus the 4dp spacing put the first sticker 8dp below this block's
        // top, or 10dp below the group thumbnail once the caller's 2dp spacer is counted.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Spacer(modifier = Modifier.height(4.dp))
            for (sticker in stickers) {
                // A tap reports the currently selected group pk together with the sticker, not a
                // pk taken from the sticker itself.
                AsyncImage(
                    model = sticker.thumbnail,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClick(selectedStickerGroup, sticker) },
                    contentScale = ContentScale.FillWidth
                )
            }
        }
        
    }


}

/**
 * Durations are in milliseconds and are passed to tween.
 */
const val FADE_IN_ANIMATION_DURATION = 500
const val FADE_OUT_ANIMATION_DURATION = 500
const val EXPAND_ANIMATION_DURATION = 500
const val COLLAPSE_ANIMATION_DURATION = 500
