@file:JvmName("CaptureControllerKt")

package alvovan.kids.learning.games.sketch.feature.sketch.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Remembered so callers and the collector share one flow across recompositions.
 */
@Composable
internal fun rememberCaptureController(): CaptureController =
    remember { CaptureController() }
