/*
 * Shows one scene layer as a matrix-transformed image, possibly an animated GIF, inside a
 * FrameLayout, and hit-tests touches against it. setup must run first: it attaches the ImageView,
 * fixes its matrix, stores the completion callback from LayerParams and starts the Glide load.
 * present later fades the view in or out and starts or stops a GIF. Both report through the stored
 * callback: true when a GIF pass ends, false when nothing plays. containsPoint relies on the
 * matrix that setup installed.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.alvovan.lib.activities.Logger
import com.alvovan.lib.utils.graphics.GifDrawableAccessor
import alvovan.kids.learning.games.player.core.params.LayerParams
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import kotlin.math.pow
import kotlin.math.sqrt

class LayerView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    val image = ImageView(context)
    /**
     * Taken from LayerParams in setup and shared by present and the end-of-pass handler, so a
     * later present still reports to the same receiver.
     */
    private var gifCompletedCallback: ((loopCompleted: Boolean) -> Unit)? = null
    private var animationPlaying: Boolean = false


    fun setup(parent: ConstraintLayout, data: LayerParams, visibility: Int, animationPlaying: Boolean, loop: Boolean) {
        addView(image)

        // The argument is the parent width as a fraction of 1024, for example 0.5 for a 512 px
        // wide parent.
        val matrix = data.matrix(parent.width / 1024.0)
        val scaleFactor = matrix.getRealScaleFactor()
        var glideScalingDimensionWidth =
            (data.layerDimensions.first / scaleFactor.first).toInt()
        var glideScalingDimensionHeight =
            (data.layerDimensions.second / scaleFactor.second).toInt()
        // When the matrix shrinks either axis, Glide decodes at the shrunken size and preScale
        // cancels that shrink so it is not applied twice: a matrix scale of 0.5 gives factors of
        // 2, an 800 px layer decodes to 400 px, and the matrix then draws it 1:1. When both axes
        // are enlarged, the full layer size is decoded and the matrix does the enlarging.
        if (scaleFactor.first >= 1f || scaleFactor.second >= 1f) {
            matrix.preScale(scaleFactor.first, scaleFactor.second)
        } else {
            glideScalingDimensionWidth = (data.layerDimensions.first).toInt()
            glideScalingDimensionHeight =
                (data.layerDimensions.second).toInt()
        }
        image.imageMatrix = matrix
        image.scaleType = ImageView.ScaleType.MATRIX

        gifCompletedCallback = data.gifCompletedLoop
        setVisibility(visibility)
        this.animationPlaying = animationPlaying
        // The memory cache is skipped, so every setup decodes afresh; the target is given the play
        // state and the end-of-pass handler.
        Glide.with(this)
            .load(data.filePath)
            .override(glideScalingDimensionWidth, glideScalingDimensionHeight)
            .skipMemoryCache(true)
            .fitCenter()
            .into(GifImageViewTarget(image, animationPlaying, completeFirstGifLoop(loop)))
    }


    fun present(visibility: Int, animationPlaying: Boolean, loop: Boolean) {
        changeVisibility(visibility)

        this.animationPlaying = animationPlaying
        // A GIF starts a single pass whose end reports true; stopping a GIF, or finding a still
        // image, reports false at once.
        when (val imageContent = image.getDrawable()) {
            is GifDrawable -> {
                if (animationPlaying) {
                    imageContent.start(completeFirstGifLoop(loop))
                } else {
                    imageContent.stop()
                    gifCompletedCallback?.invoke(false)
                }
            }
            else -> gifCompletedCallback?.invoke(false)
        }
    }

    /**
     * Only VISIBLE to INVISIBLE and back are animated. GONE is ignored. A request for VISIBLE while
     * already VISIBLE cancels any running fade and fades back in. A fading-out view becomes
     * INVISIBLE only after alpha reaches 0.
     */
    private fun changeVisibility(visibility: Int) {
        when (Pair(getVisibility(), visibility)) {
            Pair(View.VISIBLE, View.INVISIBLE) ->
                animate().alpha(0f).withEndAction {
                    setVisibility(View.INVISIBLE)
                }
            Pair(View.INVISIBLE, View.VISIBLE) -> {
                alpha = 0f
                setVisibility(View.VISIBLE)
                animate().alpha(1f)
            }
            Pair(View.VISIBLE, View.VISIBLE) -> {
                animate().cancel()
                animate().alpha(1f)
            }
        }
    }

    /**
     * Builds the handler run when a GIF pass ends: it reports true first, then, if loop is set,
     * restarts the GIF endlessly from its first frame.
     */
    private fun completeFirstGifLoop(loop: Boolean): (() -> Unit) {
        return {
            gifCompletedCallback?.invoke(true)
            if (loop) {
                when (val imageContent = image.getDrawable()) {
                    is GifDrawable -> {
                        // Restart the gif from its first frame and keep it looping
                        post {
                            try {
                                // The restart runs later on the UI thread, after the end callback
                                // has returned; the running flags are cleared through the accessor
                                // around stop and startFromFirstFrame and set again afterwards.
                                GifDrawableAccessor.setIsRunning(imageContent, false)
                                GifDrawableAccessor.setFrameLoaderIsRunning(imageContent, false)
                                imageContent.setLoopCount(GifDrawable.LOOP_FOREVER)
                                imageContent.stop()
                                if (!imageContent.isRunning) {
                                    imageContent.startFromFirstFrame()
                                }

                                GifDrawableAccessor.setFrameLoaderIsRunning(imageContent, true)
                                GifDrawableAccessor.setIsRunning(imageContent, true)
                            } catch (ex: IllegalArgumentException) {
                                // A failure is only logged, and the GIF stays wherever the failed
                                // step left it.
                                Logger.e("LayerView", ex.message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the touch point back through the inverted image matrix into drawable coordinates and
     * tests it against the drawable bounds; with no drawable the answer is false. If the matrix
     * cannot be inverted, Matrix.invert leaves the identity in place and the point is tested
     * unmapped.
     */
    fun containsPoint(x: Float, y: Float): Boolean {
        var mappedPoint = floatArrayOf(0f, 0f)
        val touchPoint = floatArrayOf(x, y)

        val matrix = Matrix()
        image.imageMatrix.invert(matrix)
        matrix.mapPoints(mappedPoint, 0, touchPoint, 0, 1)
        return image.getDrawable()?.bounds?.contains(
            mappedPoint.get(0).toInt(),
            mappedPoint.get(1).toInt()
        ) ?: false
    }
}

/**
 * Plays one pass; clearing earlier callbacks keeps a previous start's handler from firing, so only
 * this one runs when the pass ends.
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
  * Returns the reciprocal of each axis's scale, measured as the length of the matrix's x and y
  * columns so that rotation does not hide it: a scale of 0.5 rotated 90 degrees has MSCALE_X 0 and
  * MSKEW_Y 0.5, a length of 0.5 and a result of 2.
  */
 fun Matrix.getRealScaleFactor(): Pair<Float, Float> {
    val matrixValues = FloatArray(12)
    getValues(matrixValues)
    val scaleFactorX = sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X] + matrixValues[Matrix.MSKEW_Y].toDouble().pow(2.0)).toFloat()
    val scaleFactorY = sqrt(matrixValues[Matrix.MSCALE_Y] * matrixValues[Matrix.MSCALE_Y] + matrixValues[Matrix.MSKEW_X].toDouble().pow(2.0)).toFloat()
    return Pair(1 / scaleFactorX, 1 / scaleFactorY)
}
