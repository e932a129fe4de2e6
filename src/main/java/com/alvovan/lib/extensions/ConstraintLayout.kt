package com.alvovan.lib.extensions

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Extensions file for [ConstraintLayout].
 */

/**
 * Adds view 'inside' [ConstraintLayout] which
 * connected to all sides - [ConstraintLayout.LayoutParams.MATCH_CONSTRAINT].
 */
fun ConstraintLayout.addWithMatchParent(view: View, defaultId: Int? = null) {

    // MATCH_CONSTRAINT sizes the view from its constraints, so linking all four edges to the
    // parent makes it fill the layout.
    view.layoutParams =
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )

    val constraints = ConstraintSet()

    // Constraints are keyed by view id, so the id is set before connecting; a given defaultId must
    // be unique within the layout.
    view.id = defaultId ?: View.generateViewId()
    addView(view)

    constraints.clone(this)
    constraints.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
    constraints.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
    constraints.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
    constraints.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
    constraints.applyTo(this)

}

/**
 * Adds view with fixed width and height, will be placed in the position
 * indicated by[top] and [left].
 */
fun ConstraintLayout.addToPosition(view: View, top: Float, left: Float, width: Float, height: Float, defaultId: Int? = null) {

    // Fractional sizes and offsets are truncated by toInt, e.g. 10.9 becomes 10.
    view.layoutParams = ConstraintLayout.LayoutParams(width.toInt(), height.toInt())

    val constraints = ConstraintSet()

    view.id = defaultId ?: View.generateViewId()
    addView(view)

    constraints.clone(this)
    // Only top and start are constrained; top and left become margins from the parent's top and
    // start edges, and start is the right edge in right-to-left layouts.
    constraints.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, top.toInt())
    constraints.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, left.toInt())
    constraints.applyTo(this)

}

/**
 * Adds view which hidden from left side of the screen - end of the view connected to start of the parent
 * [ConstraintLayout].
 *
 */
fun ConstraintLayout.addHiddenFromLeft(view: View, aspectRatio: String, defaultId: Int? = null) {
    addHiddenFromSide(view, true, aspectRatio, defaultId)

}

/**
 * Adds view which hidden from right side of the screen - start of the view connected to end of the parent
 * [ConstraintLayout].
 */
fun ConstraintLayout.addHiddenFromRight(view: View, aspectRatio: String, defaultId: Int? = null) {
    addHiddenFromSide(view, false, aspectRatio, defaultId)
}

/**
 * Force the view to reset to default - start, end, top ,bottom - connect to parent's edges.
 */
fun ConstraintLayout.resetToMatchParent(view: View) {
    // The view must already be a child of this layout with its id set, since constraints are
    // looked up by that id.
    view.layoutParams =
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )

    val constraints = ConstraintSet().also { it.clone(this) }

    // Drops every existing constraint of the view, so earlier links such as an off-screen side
    // placement do not survive the reset.
    constraints.clear(view.id)
    constraints.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
    constraints.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
    constraints.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
    constraints.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
    constraints.applyTo(this)

}

/**
 * Adds view which hidden from right or left depend on [isHiddenFromLeft] param.
 */
fun ConstraintLayout.addHiddenFromSide(
    view: View,
    isHiddenFromLeft: Boolean,
    aspectRatio: String? = null,
    defaultId: Int? = null
) {

    // Height comes from the top and bottom links; a ratio such as "16:9" lets the width follow
    // that height.
    view.layoutParams =
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )

    val constraints = ConstraintSet()
    view.id = defaultId ?: View.generateViewId()
    addView(view)
    constraints.clone(this)
    constraints.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
    constraints.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
    if (isHiddenFromLeft) {
        // Linking END to the parent's START puts the whole view beyond the left edge; the other
        // branch puts it beyond the right edge.
        constraints.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
    } else {
        constraints.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
    }
    aspectRatio?.let {
        constraints.setDimensionRatio(view.id, aspectRatio)
    }

    constraints.applyTo(this)

}
