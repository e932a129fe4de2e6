/*
 * Shows the "already paid" and privacy-policy links with a separator between them, all at one text
 * size. A hidden sizer label holds the joined text, and its resulting size is copied onto the
 * three visible labels. alreadyPaid and privacyPolicy are exposed so callers can attach handlers.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alvovan.lib.application.AlvoVanApplication

import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.PrivacyPolicyTermsLayoutBinding

class PrivacyPolicyTermsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = PrivacyPolicyTermsLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    val alreadyPaid: AppCompatTextView = binding.alreadyPaid
    val privacyPolicy: AppCompatTextView = binding.privacyPolicy

    init {
        // The sizer's text is the same three strings in display order, so its size reflects the
        // whole line together.
        binding.sizer.text =
            AlvoVanApplication.getStr(R.string.already_paid) + AlvoVanApplication.getStr(R.string.splitter) + AlvoVanApplication.getStr(R.string.privacy_policy_and_terms)
        // The sizer holds the full text; once laid out, its size is applied to the visible parts
        binding.sizer.post {
            // The size is read in pixels and set with COMPLEX_UNIT_PX, so it carries over exactly
            // with no unit conversion.
            binding.alreadyPaid.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.sizer.textSize)
            binding.privacyPolicy.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.sizer.textSize)
            binding.separator.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.sizer.textSize)
        }
    }
}
