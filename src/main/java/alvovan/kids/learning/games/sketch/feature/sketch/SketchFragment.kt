/*
 * A Fragment whose whole view is a ComposeView running sketchScreen, which receives a drawing view
 * model and a sticker view model from Koin's viewModel delegate.
 */
package alvovan.kids.learning.games.sketch.feature.sketch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.sketch.feature.sketch.compose.sketchScreen
import alvovan.kids.learning.games.sketch.feature.sticker.StickerVm

/** Hosts the drawing screen; closing it goes back to the screen that opened it. */
class SketchFragment : Fragment() {
    /**
     * Both delegates are lazy and are first resolved inside setContent, when the composable reads
     * them.
     */
    private val drawingVm: SketchDrawingVm by viewModel()
    private val stickerVm: StickerVm by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // findNavController runs only when close is pressed, so the fragment must then be
            // attached to a navigation host.
            setContent { sketchScreen(drawingVm, stickerVm) { findNavController().popBackStack() } }
        }
}
