/*
 * Shows a dialog with the current account's email and three buttons: try another account, restore
 * purchases and cancel. The two callbacks come in through newInstance and are kept in fields. Each
 * of those two buttons runs its callback, marks that a choice was made, then dismisses the dialog.
 * onDismiss reads that flag, so the cancel event is tracked only when the dialog closes without
 * one of those choices.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.Tinalytics
import alvovan.kids.learning.games.databinding.DialogAlreadyPaidBinding
import alvovan.kids.learning.games.feature.offer.OfferEvents
import alvovan.kids.learning.games.feature.offer.enums.AlreadyMemberAction
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

class AlreadyPaidDialog : BaseDialog() {

    private var tryAnotherAccountListener: ((View) -> Unit)? = null
    private var restorePurchasesListener: ((View) -> Unit)? = null
    /**
     * Set before dismiss() so that onDismiss sees it. It stays false for the cancel button and for
     * any other dismissal.
     */
    private var choiceMade = false

    companion object {
        fun newInstance(tryAnotherAccountListener: (View) -> Unit,
                        restorePurchasesListener: (View) -> Unit): AlreadyPaidDialog {
            val dialog = AlreadyPaidDialog()
            dialog.tryAnotherAccountListener = tryAnotherAccountListener
            dialog.restorePurchasesListener = restorePurchasesListener
            dialog.arguments = Bundle()
            return dialog
        }
    }

    override fun setupView(inflater: LayoutInflater): View {

        val dialogBinding = DialogAlreadyPaidBinding
                .inflate(inflater)

        // When there is no current account or no email, the binding gets an empty string.
        dialogBinding.email = LoginManager.getInstance().currentAccount?.email ?: ""

        dialogBinding.tryAnotherAccount.setOnClickListener { view ->
            tryAnotherAccountListener?.invoke(view)
            choiceMade = true
            dismiss()
        }

        dialogBinding.restorePurchases.setOnClickListener { view ->
            restorePurchasesListener?.invoke(view)
            choiceMade = true
            dismiss()
        }

        dialogBinding.cancel.setOnClickListener { dismiss() }

        return dialogBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The other two buttons record their own action, so only the remaining dismissals record
        // Cancel.
        if (!choiceMade) {
            Tinalytics.track(OfferEvents.OfferAlreadyMemberButtonPressed(AlreadyMemberAction.Cancel))
        }
        super.onDismiss(dialog)
    }
}
