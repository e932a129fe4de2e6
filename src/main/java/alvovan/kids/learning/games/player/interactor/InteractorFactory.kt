/*
 * Chooses the SlideInteractor subclass that runs a slide, based on the slide's engine type. The
 * companion function evaluates slide.engineType() once. It then passes the same eight arguments
 * unchanged to the chosen constructor, so every interactor gets the same album key, slide, index,
 * root path and callbacks. Six engine types have their own interactor. Any other value,
 * EngineType.None included, falls through to EmptySlideInteractor.
 */
package alvovan.kids.learning.games.player.interactor

import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType
import com.alvovan.lib.feature.player.enums.engineType
import alvovan.kids.learning.games.player.core.type.SoundEffectType

/**
 * Picks the slide interactor matching the slide's engine type
 */
class InteractorFactory {
    /**
     * The companion object lets callers write InteractorFactory.of(...) without creating a factory
     * instance.
     */
    companion object {
        /**
         * rootGamePath is passed on under the name gameRootPath. The four callbacks are not
         * invoked here; they are only handed to the new interactor.
         */
        fun of(
            albumPk: Long,
            slide: Slide,
            slideIndex: Int,
            rootGamePath: String,
            onComplete: (Boolean) -> Unit,
            soundsCallback: (SoundEffectType) -> Unit,
            onUpdateProgress: (Byte) -> Unit,
            onUpdateScore: (SlideScore) -> Unit
        ): SlideInteractor = when (slide.engineType()) {
            // The interactor names do not always match the enum names: for example, a slide whose
            // engineType() returns SaySomething gets a ReadingInteractor.
            EngineType.SaySomething -> {
                ReadingInteractor(
                    albumPk = albumPk,
                    slide = slide,
                    slideIndex = slideIndex,
                    gameRootPath = rootGamePath,
                    onComplete = onComplete,
                    soundsCallback = soundsCallback,
                    onUpdateProgress = onUpdateProgress,
                    onUpdateScore = onUpdateScore
                )
            }

            EngineType.Video -> {
                // Video slides get a VideoInteractor built from exactly the same arguments as
                // every other branch.
                VideoInteractor(
                    albumPk = albumPk,
                    slide = slide,
                    slideIndex = slideIndex,
                    gameRootPath = rootGamePath,
                    onComplete = onComplete,
                    soundsCallback = soundsCallback,
                    onUpdateProgress = onUpdateProgress,
                    onUpdateScore = onUpdateScore
                )
            }

            EngineType.Questions -> {
                QuestionInteractor(
                    albumPk = albumPk,
                    slide = slide,
                    slideIndex = slideIndex,
                    gameRootPath = rootGamePath,
                    onComplete = onComplete,
                    soundsCallback = soundsCallback,
                    onUpdateProgress = onUpdateProgress,
                    onUpdateScore = onUpdateScore
                )
            }

            EngineType.Soundboard -> {
                // Soundboard slides map to SoundboardInteractor.
                SoundboardInteractor(
                    albumPk = albumPk,
                    slide = slide,
                    slideIndex = slideIndex,
                    gameRootPath = rootGamePath,
                    onComplete = onComplete,
                    soundsCallback = soundsCallback,
                    onUpdateProgress = onUpdateProgress,
                    onUpdateScore = onUpdateScore
                )
            }

            EngineType.Puzzle -> {
                PuzzleInteractor(
                    albumPk = albumPk,
                    slide = slide,
                    slideIndex = slideIndex,
                    gameRootPath = rootGamePath,
                    onComplete = onComplete,
                    soundsCallback = soundsCallback,
                    onUpdateProgress = onUpdateProgress,
                    onUpdateScore = onUpdateScore,
                )
            }

            EngineType.TalkType -> {
                // TalkType maps to TalkOrTypeInteractor, which is named after both modes instead
                // of the enum value.
                TalkOrTypeInteractor(
                    albumPk = albumPk,
                    slide = slide,
                    slideIndex = slideIndex,
                    gameRootPath = rootGamePath,
                    onComplete = onComplete,
                    soundsCallback = soundsCallback,
                    onUpdateProgress = onUpdateProgress,
                    onUpdateScore = onUpdateScore,
                )
            }

            else -> {
                // This is the fallback for any engine type without a branch above, so a newly
                // added EngineType value yields an EmptySlideInteractor until it is given its own
                // branch. The else also keeps the when exhaustive, which Kotlin requires because
                // the when's value is returned.
                EmptySlideInteractor(
                    albumPk = albumPk,
                    slide = slide,
                    slideIndex = slideIndex,
                    gameRootPath = rootGamePath,
                    onComplete = onComplete,
                    soundsCallback = soundsCallback,
                    onUpdateProgress = onUpdateProgress,
                    onUpdateScore = onUpdateScore
                )
            }
        }
    }
}
