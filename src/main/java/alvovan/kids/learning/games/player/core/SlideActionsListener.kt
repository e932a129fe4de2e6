/*
 * Base class for slide event callbacks. Every hook is an open method with an empty body, so
 * subclasses override only the events they need and ignore the rest.
 */
package alvovan.kids.learning.games.player.core

abstract class SlideActionsListener {
    open fun slideCompleted() {

    }

    /**
     * Receives the tapped indices along with the tap position.
     */
    open fun activityTapped(tappedIndices: List<Int>, x: Float, y: Float) {

    }

    open fun activityLoaded() {

    }

    open fun puzzlePieceStartMoving(shapePieceSoundPath: String?) {

    }

    open fun puzzlePieceComplete(index: Int) {

    }

    open fun puzzlePieceWrong(index: Int) {

    }

    open fun playRightAnswerSound() {

    }

    open fun playWrongAnswerSound() {

    }

    open fun slideTapped(x: Float, y: Float, touchedLayers: List<Boolean>) {

    }

    open fun stopInstruction() {

    }

    open fun videoCompleted() {

    }
}
