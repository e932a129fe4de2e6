/*
 * Shows a dialog with two choice buttons and a cancel button, and reports the choices through two
 * callbacks that the caller passes to newInstance. Each choice button first runs its callback,
 * then sets choiceMade, then dismisses. The cancel button only dismisses. Every dismissal passes
 * through onDismiss, which uses choiceMade to decide whether to log the Cancel analytics event.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.alvovan.lib.managers.Tinalytics

import alvovan.kids.learning.games.databinding.DialogXButtonClickedBinding
import alvovan.kids.learning.games.feature.offer.OfferEvents
import alvovan.kids.learning.games.feature.offer.enums.AlreadyMemberAction
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

class XButtonClickedDialog : BaseDialog()  {

    /**
     * The callbacks are kept only in these fields and not in the arguments Bundle. If the dialog
     * is created without newInstance they are null, and the ?.invoke calls then do nothing.
     */
    private var remindMeLaterListener: ((View) -> Unit)? = null
    private var doNotShowMeAgainListener: ((View) -> Unit)? = null
    private var choiceMade = false

    companion object {
        fun newInstance(remindMeLaterListener: (View) -> Unit,doNotShowMeAgainListener: (View) -> Unit): XButtonClickedDialog {
            val dialog = XButtonClickedDialog()
            dialog.remindMeLaterListener = remindMeLaterListener
            dialog.doNotShowMeAgainListener = doNotShowMeAgainListener
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }

    override fun setupView(inflater: LayoutInflater): View {
        val binding = DialogXButtonClickedBinding.inflate(inflater)

        binding.remindMeLater.setOnClickListener {
            remindMeLaterListener?.invoke(it)
            // This must be set before dismiss(), because onDismiss reads the flag.
            choiceMade = true
            dismiss()
        }
        binding.doNotShowMeAgain.setOnClickListener {
            doNotShowMeAgainListener?.invoke(it)
            choiceMade = true
            dismiss()
        }
        // Cancel leaves choiceMade false, so this path logs the Cancel event.
        binding.cancel.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismissals log Cancel, except the ones made by the two choice buttons, which also
        // call dismiss().
        if (!choiceMade) {
            Tinalytics.track(OfferEvents.OfferAlreadyMemberButtonPressed(AlreadyMemberAction.Cancel))
        }
        super.onDismiss(dialog)
    }
}
