/*
 * Confirms deleting an offline game. The album is bound to the layout for display, confirm runs
 * the caller's action and closes the dialog, and cancel only closes it.
 */
package alvovan.kids.learning.games.feature.parental_gate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alvovan.lib.server.entities.AlbumStore
import alvovan.kids.learning.games.databinding.DialogDeleteGameBinding
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

class PlayOfflineDeleteGameDialog : BaseDialog() {
  /**
   * Both fields are set only by newInstance and are not kept in arguments, so a recreated dialog
   * shows no album and confirm does nothing.
   */
  var albumStore: AlbumStore? = null
  var action: (() -> Unit)? = null

  companion object {
    fun newInstance(
        albumStore: AlbumStore,
        action: () -> Unit,
    ): PlayOfflineDeleteGameDialog {
      return PlayOfflineDeleteGameDialog().apply {
        arguments = Bundle()
        this.action = action
        this.albumStore = albumStore
      }
    }
  }

  override fun setupView(inflater: LayoutInflater): View {
    val binding = DialogDeleteGameBinding.inflate(inflater)
    binding.item = albumStore

    binding.confirmButton.setOnClickListener {
      action?.invoke()
      dismiss()
    }

    binding.cancelButton.setOnClickListener { dismiss() }

    return binding.root
  }
}
