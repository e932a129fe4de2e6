package alvovan.kids.learning.games.player

import android.graphics.Matrix
import android.graphics.Path
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.GraphicsShadowPicker
import org.robolectric.shadows.ShadowLegacyPath
import org.robolectric.shadows.ShadowNativePath

/**
 * The Android host's Path under its default (legacy) graphics moves a path's points by a wrong
 * transform in offset(dx, dy), so a dragged puzzle piece loses its outline; this offsets it as the
 * platform does, by a translation. Native graphics keep the host's own Path. Installed for every
 * test (robolectric.properties).
 */
@Implements(value = Path::class, isInAndroidSdk = false, shadowPicker = HostPath.Picker::class)
class HostPath : ShadowLegacyPath() {
    @RealObject
    private lateinit var path: Path

    @Implementation
    override fun offset(dx: Float, dy: Float) = path.transform(Matrix().apply { setTranslate(dx, dy) })

    class Picker : GraphicsShadowPicker<Any>(HostPath::class.java, ShadowNativePath::class.java)
}
