/*
 * Sealed types describe a sound request, and each case can carry an optional callback that takes a
 * Boolean; a `when` over the sealed type must handle every case.
 */
package alvovan.kids.learning.games.player.core.type

sealed class SoundEffectType(
    open val onComplete: ((Boolean) -> Unit)?
) {

    /**
     * Passes null to the parent, so Stop never carries a callback.
     */
    object Stop : SoundEffectType(null)

    /**
     * Data-class equality includes the onComplete lambda, so two requests with different callbacks
     * compare unequal.
     */
    data class GenericActionCompleted(
        override val onComplete: ((Boolean) -> Unit)? = null
    ) : SoundEffectType(onComplete)

    data class GenericPuzzleCompleted(
        override val onComplete: ((Boolean) -> Unit)? = null
    ) : SoundEffectType(onComplete)

    data class GenericPuzzleDragIn(
        override val onComplete: ((Boolean) -> Unit)? = null
    ) : SoundEffectType(onComplete)

    data class GenericPuzzleDragOut(
        override val onComplete: ((Boolean) -> Unit)? = null
    ) : SoundEffectType(onComplete)

    data class GenericActionFailed(
        override val onComplete: ((Boolean) -> Unit)? = null
    ) : SoundEffectType(onComplete)



    data class CustomSound(
        var filePath: String,
        val callbackOnCancel: Boolean = true,
        override val onComplete: ((Boolean) -> Unit)? = null
    ) : SoundEffectType(onComplete)

    data class CustomLayerSound(
        var filePath: String,
        override val onComplete: ((Boolean) -> Unit)? = null
    ) : SoundEffectType(onComplete)

}
