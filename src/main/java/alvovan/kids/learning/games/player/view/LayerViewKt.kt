package alvovan.kids.learning.games.player.view

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Plays exactly one pass. Earlier callbacks are cleared, so only this completion callback fires.
 */
internal fun GifDrawable.start(gifCompletedCallback: (() -> Unit)?) {
    setLoopCount(1)
    clearAnimationCallbacks()
    registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            gifCompletedCallback?.invoke()
        }
    })
    start()
}

 /**
  * Each axis scale is its column length: sqrt(scale² + skew²). E.g. a 90° turn at scale 2 gives 2.
  * The result is returned as 1/2 = 0.5. Zero scale yields infinity.
  */
 fun Matrix.getRealScaleFactor(): Pair<Float, Float> {
    val matrixValues = FloatArray(12)
    getValues(matrixValues)
    val scaleFactorX = sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X] + matrixValues[Matrix.MSKEW_Y].toDouble().pow(2.0)).toFloat()
    val scaleFactorY = sqrt(matrixValues[Matrix.MSCALE_Y] * matrixValues[Matrix.MSCALE_Y] + matrixValues[Matrix.MSKEW_X].toDouble().pow(2.0)).toFloat()
    return Pair(1 / scaleFactorX, 1 / scaleFactorY)
}
