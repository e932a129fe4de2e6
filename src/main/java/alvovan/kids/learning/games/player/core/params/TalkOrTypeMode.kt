/*
 * Sealed set of three singleton modes, None, Talk and Type, so a when over them can be exhaustive.
 */
package alvovan.kids.learning.games.player.core.params

sealed class TalkOrTypeMode {
    object None : TalkOrTypeMode()
    object Talk : TalkOrTypeMode()
    object Type : TalkOrTypeMode()
}
