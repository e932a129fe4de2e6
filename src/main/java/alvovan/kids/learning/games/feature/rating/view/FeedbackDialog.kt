/*
 * Collects free-text feedback. Cancel runs cancelAction, confirm passes the description field's
 * text to submitAction, and both buttons then dismiss the dialog.
 */
package alvovan.kids.learning.games.feature.rating.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import alvovan.kids.learning.games.databinding.DialogFeedbackBinding
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

class FeedbackDialog : BaseDialog() {
  /**
   * The callbacks live only in fields set by newInstance, so after recreation they are null and
   * the buttons only dismiss.
   */
  private var cancelAction: (() -> Unit)? = null
  private var submitAction: ((text: String) -> Unit)? = null

  companion object {
    fun newInstance(cancelAction: () -> Unit, submitAction: (text: String) -> Unit): FeedbackDialog {
      return FeedbackDialog().apply {
        arguments = Bundle()
        this.submitAction = submitAction
        this.cancelAction = cancelAction
      }
    }
  }

  override fun setupView(inflater: LayoutInflater): View {
    val binding = DialogFeedbackBinding.inflate(inflater)

    binding.cancelButton.setOnClickListener {
      cancelAction?.invoke()
      dismiss()
    }

    binding.confirmButton.setOnClickListener {
      // The text is passed without any check, so a blank entry is submitted too.
      submitAction?.invoke(binding.descriptionText.text.toString())
      dismiss()
    }

    return binding.root
  }
}
