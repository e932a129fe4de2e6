/*
 * Smooth scroller whose speed grows with the number of items between the first visible position
 * and the target. It runs at the slowest rate for adjacent items and at the fastest once the gap
 * reaches minItemDistanceRequiredForMaxSpeed. The target is set at construction. The scroller
 * either centres the target using centerFactor or snaps it to the start and adds 50 pixels.
 */
package alvovan.kids.learning.games.feature.core

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.ranges.coerceAtLeast

open class FastSmoothScroller(
    val context: Context?,
    val recyclerView: RecyclerView,
    val position: Int,
    val centerOnItem: Boolean,
    val slowestMillisecondsPerInch: Float = 25f,
    val fastestMillisecondsPerInch: Float = 5f,
    val minItemDistanceRequiredForMaxSpeed: Int = 50
) : LinearSmoothScroller(context) {

    init {
        targetPosition = position
    }

    /**
     * The duration is ceil(|dx| × ms per pixel), with a floor of 1 so that even a tiny scroll gets
     * a positive time.
     */
    override fun calculateTimeForScrolling(dx: Int): Int {
        return ceil(abs(dx) * calculateSpeedPerPixel(
            currentItemsCount(),
            context?.resources?.displayMetrics
        )).toInt().coerceAtLeast(1)
    }

    // Interpolates from the slowest to the fastest speed as the item distance grows
    protected fun calculateSpeedPerPixel(
        itemDistance: Int,
        displayMetrics: DisplayMetrics?
    ): Float {
        val distance =
            if (itemDistance > minItemDistanceRequiredForMaxSpeed) minItemDistanceRequiredForMaxSpeed else itemDistance
        // With the defaults, an item distance of 25 gives 25 − 20 × 0.5 = 15 ms per inch. At 420
        // dpi that is about 0.0357 ms per pixel, so dx = 1000 takes 36 ms. Without display metrics
        // the rate is divided by 1.
        return (slowestMillisecondsPerInch - (slowestMillisecondsPerInch - fastestMillisecondsPerInch) * (distance.toFloat() / minItemDistanceRequiredForMaxSpeed)) / (displayMetrics?.densityDpi
            ?: 1)
    }

    private fun currentItemsCount(): Int {
        val llm = recyclerView.layoutManager as? LinearLayoutManager
        // If the layout manager is not a LinearLayoutManager, the distance is 0 and the slowest
        // speed is used.
        return abs(llm?.findFirstVisibleItemPosition()?.minus(targetPosition) ?: 0)
    }

    /**
     * Only read when centerOnItem is true.
     */
    var centerFactor = 0.5f

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        if (centerOnItem)
            // For a box from 0 to 1000 and a view from 200 to 400 with factor 0.5, the result is
            // 500 − 300 = 200 pixels. That aligns the view's centre with the box's centre.
            return (boxStart + (boxEnd - boxStart) * 0.5 - (viewStart + (viewEnd - viewStart) * centerFactor)).toInt()

        // Both snap preferences are SNAP_TO_START, so the target's start is aligned and then
        // shifted by a further 50 pixels.
        return super.calculateDtToFit(
            viewStart,
            viewEnd,
            boxStart,
            boxEnd,
            snapPreference
        ) + 50
    }

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}
