/*
 * Bundles played-game and seen-suggestion lists into one history value.
 */
package com.alvovan.lib.activities

data class TtkHistory(val playedGames: List<PlayedGame>, val seenSuggestions: List<SeenSuggestion>)
