/*
 * Asks the user why they are leaving the offer, with a title chosen by the given reason and three
 * answer buttons: too expensive, want to try first and already paid. newInstance stores the reason
 * and one callback per button in fields. Each button runs its callback and then dismisses the
 * dialog.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alvovan.lib.application.AlvoVanApplication
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.DialogDismissOfferBinding
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

class DismissOfferDialog : BaseDialog() {

    private var reason: DismissOfferDialogReason? = null
    /**
     * The callbacks live only in fields, not in the Bundle, so each one is invoked null-safely. A
     * dialog built without newInstance just dismisses when a button is clicked.
     */
    private var tooExpensiveListener: ((View) -> Unit)? = null
    private var tryFirstListener: ((View) -> Unit)? = null
    private var alreadyPaidListener: ((View) -> Unit)? = null

    companion object {
        fun newInstance(reason: DismissOfferDialogReason,
                        tooExpensiveListener: (View) -> Unit,
                        tryFirstListener: (View) -> Unit,
                        alreadyPaidListener: (View) -> Unit): DismissOfferDialog {
            val dialog = DismissOfferDialog()
            dialog.reason = reason
            dialog.tooExpensiveListener = tooExpensiveListener
            dialog.tryFirstListener = tryFirstListener
            dialog.alreadyPaidListener = alreadyPaidListener
            dialog.arguments = Bundle()
            return dialog
        }
    }

    override fun setupView(inflater: LayoutInflater): View {
        val dialogBinding = DialogDismissOfferBinding
                .inflate(inflater)

        // A null reason falls to the else branch and leaves the title empty.
        dialogBinding.titleText.text = when(reason) {
            DismissOfferDialogReason.CloseButton -> AlvoVanApplication.getStr(R.string.why_did_you_close_offer)
            DismissOfferDialogReason.PurchaseFailed -> AlvoVanApplication.getStr(R.string.why_did_you_cancel_your_payment)
            else -> ""
        }

        dialogBinding.tooExpensive.setOnClickListener { view ->
            tooExpensiveListener?.invoke(view)
            dismiss()
        }

        dialogBinding.tryFirst.setOnClickListener { view ->
            tryFirstListener?.invoke(view)
            dismiss()
        }

        dialogBinding.alreadyPaid.setOnClickListener { view ->
            alreadyPaidListener?.invoke(view)
            dismiss()
        }

        return dialogBinding.root
    }
}
