/*
 * Gives subclasses shared paging state: a loading flag, a page index starting at 0, and a page
 * size of 20.
 */
package alvovan.kids.learning.games.feature.library.viewmodel

abstract class PaginationVm : LibraryVm() {
    protected var isLoading = false
    protected var page = 0
    protected val ITEMS_BY_PAGE = 20
}
