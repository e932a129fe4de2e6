package alvovan.kids.learning.games.player.view

import android.graphics.BlendModeColorFilter
import android.graphics.drawable.Drawable
import android.os.Build

/**
 * API 29+ takes a BlendMode. Older releases use the deprecated PorterDuff overload, hence the
 * suppression.
 */
@Suppress("DEPRECATION")
fun Drawable.setColorFilter(color: Int, mode: Mode = Mode.SRC_ATOP) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, mode.blendMode)
    } else {
        setColorFilter(color, mode.porterDuffMode)
    }
}
