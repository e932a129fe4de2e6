/*
 * Lists the highlight styles a library item can use, including None.
 */
package alvovan.kids.learning.games.feature.library.viewmodel

enum class HighlightStyle {
    Curriculum,
    Structured,
    Playlist,
    None
}
