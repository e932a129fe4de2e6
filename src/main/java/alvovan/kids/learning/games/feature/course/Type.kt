/*
 * Course kinds: Structured for type code 0, Playlist for any other code.
 */
package alvovan.kids.learning.games.feature.course

enum class Type {
    Structured,
    Playlist;
}
