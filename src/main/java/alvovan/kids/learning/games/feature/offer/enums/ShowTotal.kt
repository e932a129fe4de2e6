package alvovan.kids.learning.games.feature.offer.enums

/**
 * The server sends the ordinal, so reordering these entries changes their meaning.
 */
enum class ShowTotal {
    Always,
    DisplayWhenSelected,
    Never
}
