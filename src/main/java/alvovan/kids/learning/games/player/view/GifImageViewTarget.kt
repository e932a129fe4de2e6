/*
 * Glide target that shows a loaded drawable and reports when playback is done.
 */
package alvovan.kids.learning.games.player.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class GifImageViewTarget(
        view: ImageView?,
        private val animationPlaying: Boolean,
        private val gifCompletedCallback: () -> Unit
) : DrawableImageViewTarget(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // A GIF is started with the completion callback, or stopped when animationPlaying is
        // false, in which case the callback is not invoked here.
        if (resource is GifDrawable) {
            if (animationPlaying) {
                resource.start(gifCompletedCallback)
            } else {
                resource.stop()
            }
        } else {
            // Static images report completion at once.
            gifCompletedCallback()
        }
    }
}
