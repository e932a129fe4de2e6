/*
 * Glide target that shows the loaded drawable, then runs callback.
 */
package alvovan.kids.learning.games.player.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class ImgViewTarget(view: ImageView?, val callback: () -> Unit) : DrawableImageViewTarget(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // Runs after super, so the image is already set when callback fires.
        callback()
    }
}
