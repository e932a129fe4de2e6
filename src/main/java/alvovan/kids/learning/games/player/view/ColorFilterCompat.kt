package alvovan.kids.learning.games.player.view

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi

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

/**
 * A colour filter mode under both of its names: the BlendMode of API 29+ and the PorterDuff mode
 * of older releases.
 */
enum class Mode {
    SRC_ATOP;

    val blendMode: BlendMode
        @RequiresApi(Build.VERSION_CODES.Q) get() = BlendMode.valueOf(name)

    val porterDuffMode: PorterDuff.Mode
        get() = PorterDuff.Mode.valueOf(name)
}
