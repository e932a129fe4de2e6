/*
 * Replaces RecyclerView's overscroll glow with movement of the list itself. Each edge effect
 * shifts the RecyclerView's translationY for top and bottom edges, or its translationX otherwise,
 * as the user pulls or a fling hits the edge, then animates both back to zero on release.
 */
package alvovan.kids.learning.games.util

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

/**
 * A fling translates further than a drag overscroll (0.5 against 0.2).
 */
private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 0.2f
private const val FLING_TRANSLATION_MAGNITUDE = 0.5f

/**
 * Overscroll moves the list itself past its edge and springs it back, instead of the glow.
 */
class BounceEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect =
        object : EdgeEffect(recyclerView.context) {
            private val vertical = direction == DIRECTION_TOP || direction == DIRECTION_BOTTOM
            // Bottom and right edges shift negatively, moving the list up or left.
            private val sign = if (direction == DIRECTION_BOTTOM || direction == DIRECTION_RIGHT) -1 else 1

            private fun shift(by: Float) {
                if (vertical) recyclerView.translationY += by else recyclerView.translationX += by
            }

            override fun onPull(deltaDistance: Float) = onPull(deltaDistance, 0.5f)

            override fun onPull(deltaDistance: Float, displacement: Float) {
                val size = if (vertical) recyclerView.height else recyclerView.width
                recyclerView.animate().cancel()
                // Shifts add up across pulls: a height of 1000 and a deltaDistance of 0.05 move
                // the list 10 pixels.
                shift(sign * size * deltaDistance * OVERSCROLL_TRANSLATION_MAGNITUDE)
            }

            override fun onRelease() {
                recyclerView.animate().translationX(0f).translationY(0f).start()
            }

            override fun onAbsorb(velocity: Int) {
                // A velocity of 2000 at the top edge shifts the list 100 pixels before it springs
                // back.
                shift(sign * velocity * FLING_TRANSLATION_MAGNITUDE / 10)
                onRelease()
            }

            override fun isFinished() = true
        }
}
