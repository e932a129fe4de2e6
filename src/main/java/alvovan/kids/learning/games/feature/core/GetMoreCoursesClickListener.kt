/*
 * Click listener that forwards each click to the library view model's getMoreCoursesClicked.
 */
package alvovan.kids.learning.games.feature.core

import android.view.View
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm

internal class GetMoreCoursesClickListener(private val viewModel: LibraryVm) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        viewModel.getMoreCoursesClicked()
    }
}
