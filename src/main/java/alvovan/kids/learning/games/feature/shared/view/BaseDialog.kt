package alvovan.kids.learning.games.feature.shared.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content the subclass builds in setupView; it is shown without a title, on a
 * transparent window, padded by paddingDp.
 */
abstract class BaseDialog : DialogFragment() {

    abstract fun setupView(inflater: LayoutInflater): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val padding = (paddingDp * resources.displayMetrics.density).toInt()
        return setupView(inflater).apply { setPadding(padding, padding, padding, padding) }
    }
}

/**
 * Padding in dp, 10; multiply by display density for pixels.
 */
const val paddingDp = 10F
