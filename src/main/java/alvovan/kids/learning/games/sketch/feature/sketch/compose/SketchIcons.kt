/*
 * Holds ready-made composable lambdas for small icons: one drawable X image and two emoji text
 * labels. Each is a stored value rather than a function, so callers can pass it directly where a
 * composable slot is expected.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import alvovan.kids.learning.games.sketch.R

internal object SketchIcons {
    val iconX: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_x),
            contentDescription = "",
            modifier = Modifier.width(16.dp),
            contentScale = ContentScale.FillWidth
        )
    }

    val crossEmoji: @Composable () -> Unit = {
        Text(text = "✖️")
    }

    val trashEmoji: @Composable () -> Unit = {
        Text(text = "🗑")
    }
}
