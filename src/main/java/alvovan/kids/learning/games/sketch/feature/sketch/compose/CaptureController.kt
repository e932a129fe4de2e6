/*
 * Turns capture calls into Bitmap.Config requests on a shared flow that a collector elsewhere in
 * the module reads. The composable helper keeps one controller across recompositions.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class CaptureController {
    /**
     * There is no replay, so a request emitted while nothing collects is dropped. The single spare
     * buffer slot lets one request wait for a slow collector.
     */
    private val _captureRequests =
        MutableSharedFlow<Bitmap.Config>(extraBufferCapacity = 1)

    internal val captureRequests: SharedFlow<Bitmap.Config> =
        _captureRequests.asSharedFlow()

    fun capture(
        config: Bitmap.Config = Bitmap.Config.ARGB_8888
    ) {
        // tryEmit never suspends, and it returns false when the buffer is full.
        _captureRequests.tryEmit(config)
    }
}

@Composable
internal fun rememberCaptureController(): CaptureController =
    remember { CaptureController() }
