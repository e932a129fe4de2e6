/*
 * Describes which slides a load request targets: the last played one, all of them, or a given
 * list.
 */
package alvovan.kids.learning.games.player.loader.usecase

sealed class LoadSlideOptions {
    object LastPlayedSlide : LoadSlideOptions()
    object AllSlides : LoadSlideOptions()
    data class SelectedSlides(val slides: List<Int>) : LoadSlideOptions()
}
