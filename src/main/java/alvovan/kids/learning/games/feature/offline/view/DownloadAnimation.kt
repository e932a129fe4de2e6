/*
 * Animates a randomly chosen bundled image flying between two window points inside a
 * ConstraintLayout. getAbsolutePosition supplies the endpoint coordinates. animateDownloadPath
 * places a new ImageView at the start point and loads the image with Glide. Only once the bitmap
 * is ready does it start a combined arc, shrink and fade animation. A main-thread timer then calls
 * completion and detaches the view.
 */
package alvovan.kids.learning.games.feature.offline.view

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alvovan.lib.extensions.randomElement

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * Returns the view's window coordinates with x moved right by a quarter of its width; for example,
 * a view at x=100 with width 80 yields x=120.
 */
fun View.getAbsolutePosition(): IntArray {
    val location =  IntArray(2)
    this.getLocationInWindow(location)

    // Shift the x position right by a quarter of the view's width
    location[0] = location[0] + (this.width / 4)

    return location
}

/**
 * Asset file names, without extension, under images/; one is picked at random for each animation.
 */
val images = listOf("img_2", "img_7", "img_11", "img_10", "img_9", "img_4", "img_5", "img_14", "img_1")

fun animateDownloadPath(startSourcePoint: IntArray,
                        endDestinationPoint: IntArray,
                        parentLayout: ConstraintLayout,
                        completion: () -> Unit) {
    val random = images.randomElement()
    val url = "file:///android_asset/images/${random?:""}.png"

    val imageView = ImageView(parentLayout.context)
    imageView.id = ViewCompat.generateViewId()
    parentLayout.addView(imageView)
    val set = ConstraintSet()
    set.clone(parentLayout)
    set.connect(imageView.id,ConstraintSet.TOP, ConstraintSet.PARENT_ID,ConstraintSet.TOP, startSourcePoint[1])
    set.connect(imageView.id, ConstraintSet.START, ConstraintSet.PARENT_ID,ConstraintSet.START, startSourcePoint[0])
    set.applyTo(parentLayout)

    Glide.with(parentLayout.context).asBitmap()
            .load(Uri.parse(url))
            .override((iosBotWidth * iosBotMultiplier).toInt(), (iosBotHeight * iosBotMultiplier).toInt())
            .listener(object : RequestListener<Bitmap> {
                // Returning false lets Glide handle the failure itself; in that case no animation
                // starts and completion is not called.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean) = false

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // Both points are shifted by half the bitmap size, and the caller's arrays are
                    // modified in place.
                    startSourcePoint[0] += (resource?.width ?: 0) / 2
                    startSourcePoint[1] += (resource?.height ?: 0) / 2
                    endDestinationPoint[0] += (resource?.width ?: 0) / 2
                    endDestinationPoint[1] += (resource?.height ?: 0) / 2

                    val animationSet = AnimationSet(false).apply {
                        val scaleAnimation = ScaleAnimation(1f, 0.2f, 1f, 0.2f).apply {
                            // Shrink and fade begin at 2000 - 300 = 1700 ms and run for 300 ms, so
                            // they end together with the arc.
                            startOffset = bezierPathDurationMillis - shrinkDurationMillis
                            duration = shrinkDurationMillis
                        }
                        addAnimation(scaleAnimation)
                        val alphaAnimation = AlphaAnimation(1f, 0f).apply {
                            startOffset = bezierPathDurationMillis - shrinkDurationMillis
                            duration = shrinkDurationMillis
                        }
                        addAnimation(alphaAnimation)
                        val arcTranslate = ArcTranslateAnimation(0F, endDestinationPoint[0] - startSourcePoint[0].toFloat(), 0F, endDestinationPoint[1] - startSourcePoint[1].toFloat()).apply {
                            duration = bezierPathDurationMillis
                            interpolator = DecelerateInterpolator()
                        }
                        addAnimation(arcTranslate)
                        fillAfter = true
                    }
                    imageView.startAnimation(animationSet)
                    // Fires after the arc's full duration; completion runs before the ImageView is
                    // detached from its parent, and timer errors are ignored.
                    Single.timer(bezierPathDurationMillis, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    {
                                        completion()
                                        (imageView.parent as? ViewGroup)?.removeView(imageView)
                                    },
                                    { }
                            )
                    // Returning false lets Glide still set the bitmap into the ImageView.
                    return false
                }
            })
            .into(imageView)
}

/**
 * Scales the base width and height below to get the Glide override size.
 */
const val iosBotMultiplier = 2.5

const val iosBotWidth = 45

const val iosBotHeight = 95

/**
 * Length of the arc translation and of the delay before completion runs.
 */
const val bezierPathDurationMillis = 2000L

const val shrinkDurationMillis = 300L
