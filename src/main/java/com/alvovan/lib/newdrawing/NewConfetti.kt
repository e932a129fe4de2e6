/*
 * Fires a single burst of 100 confetti pieces in five colors from a point on a KonfettiView, aimed
 * anywhere between 0 and 359 degrees. The pieces fade out within two seconds.
 */
package com.alvovan.lib.newdrawing

import android.graphics.Color
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * One burst of confetti from a point of the view, in all directions.
 */
object NewConfetti {

    /**
     * Int coordinates are widened to Float and passed on unchanged.
     */
    fun show(view: KonfettiView, x: Int, y: Int) = show(view, x.toFloat(), y.toFloat())

    fun show(view: KonfettiView, x: Float, y: Float) {
        view.build()
            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.CYAN, Color.RED)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12, 5f))
            .setPosition(x, y)
            .burst(100)
    }
}
