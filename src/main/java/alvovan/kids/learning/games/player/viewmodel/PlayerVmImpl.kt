/*
 * Drives a game player: it loads an album's structure and last played slide, then builds a
 * SlideInteractor for each slide and passes its callbacks (completion, sound effects, progress,
 * scores) on as posted values for the view. startGame must succeed first, since it sets game, the
 * collection ids and playerEvents that the other methods read. loadSlide, changeSlide and
 * completeSlide then move through slides, and duringTransition blocks new changes until
 * transitionCompleted. Each slide's score save is kept in scoreSaved, so the end-of-game report
 * reads progress only after it. Later slides are preloaded one by one in the background.
 */
package alvovan.kids.learning.games.player.viewmodel

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.DeviceDataUtils
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SlideEndReason
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.enums.interactiveLoopType
import com.alvovan.lib.feature.player.enums.interactiveShowType
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.event.PlayerEvents
import com.alvovan.lib.managers.event.PlayerEventsImpl
import com.alvovan.lib.server.entities.AlbumStore
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlin.random.Random
import alvovan.kids.learning.games.player.core.GameDestination
import alvovan.kids.learning.games.player.core.NavigationButtonsVisibility
import alvovan.kids.learning.games.player.core.SlideCompletionReason
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType
import alvovan.kids.learning.games.player.interactor.InteractorFactory
import alvovan.kids.learning.games.player.interactor.SlideInteractor
import alvovan.kids.learning.games.player.loader.usecase.ClearSlideProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.GetAlbumProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.GetAlbumStructureUseCase
import alvovan.kids.learning.games.player.loader.usecase.GetLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadGameUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadSlideOptions
import alvovan.kids.learning.games.player.loader.usecase.ReportGameEndUseCase
import alvovan.kids.learning.games.player.loader.usecase.ReportGameStartUseCase
import alvovan.kids.learning.games.player.loader.usecase.SetLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.UpdateSlideProgressUseCase
import alvovan.kids.learning.games.player.view.CompleteEvent

class PlayerVmImpl(
    private val getLastPlayedSlideUseCase: GetLastPlayedSlideUseCase,
    private val setLastPlayedSlideUseCase: SetLastPlayedSlideUseCase,

    private val updateSlideProgressUseCase: UpdateSlideProgressUseCase,
    private val clearSlideProgressUseCase: ClearSlideProgressUseCase,

    private val loadGameUseCase: LoadGameUseCase,

    private val getAlbumStructureUseCase: GetAlbumStructureUseCase,

    private val reportGameStartUseCase: ReportGameStartUseCase,
    private val reportGameEndUseCase: ReportGameEndUseCase,
    private val getAlbumProgressUseCase: GetAlbumProgressUseCase,
) : PlayerVm() {

    /**
     * Album structure cached by startGame; getGame reuses it so later slide loads skip a second
     * fetch.
     */
    private var game: Game? = null
    // The last slide score's save; the game-end report reads the scores after it.
    private var scoreSaved: Single<Long> = Single.just(0L)
    /**
     * Replaced on every loadSlide; null until the first slide is built, so calls through it do
     * nothing before that.
     */
    var interactor: SlideInteractor? = null
    /**
     * True from the start of a slide change or completion until transitionCompleted or a failed
     * slide load.
     */
    private var duringTransition = false
    /**
     * Stops a second CompleteGame destination from repeating the end flow; cleared whenever a
     * normal slide is chosen.
     */
    private var alreadyEnded = false

    /**
     * Sent as a string, or null, in the start and end reports.
     */
    private var curriculumId : Long? = null

    private var courseId : Long? = null

    /**
     * Threshold for skipGame in the end report; a score below it sets the flag.
     */
    private var minScore : Long = 0L

    /**
     * Start time passed into the game report; reset on ReplayGame.
     */
    private var startGameTime = 0L

    /**
     * Null until startGame succeeds, so every event call before that is skipped.
     */
    private var playerEvents: PlayerEvents? = null

    override fun startGame(
        albumId: Long,
        sectionName: String?,
        cellPositionInGallery: String?,
        relativeCellPositionInGallery: String?,
        cellPositionInSection: String?,
        collection: CollectionParams,
        minScore : Long
    ) {
        // The ids and minScore are stored before the async load, so reports sent from its callback
        // already see them.
        this.courseId = collection.courseId
        this.curriculumId = collection.curriculumId
        this.minScore = minScore

        // Both lookups run together and succeed only if both do; the pair holds the last slide
        // index first and the structure second.
        val observable = Single.zip(
            getLastPlayedSlideUseCase.execute(albumId),
            getAlbumStructureUseCase.execute(GetAlbumStructureUseCase.Params(albumId)),
            { lastSlide, gameStructure -> Pair(lastSlide, gameStructure) }
        )
        // A failure is ignored here, so game stays null and changeSlide and reportGameCompleted
        // return early.
        observable.subscribeDisposing(onSuccess = {
            val structure = it.second
            game = structure
            val isDefaultMusicEnabled = SharedPrefManager.getInstance().getBoolean("GAME_MUSIC_ENABLED", true)
            val audioPath =
                if (isDefaultMusicEnabled) structure.structure.musicFile else null
            albumMetadata.postValue(AlbumMetadata(structure.structure.slides.size, audioPath))
            reportGameStarted()

            startPlayerEvents(
                structure.structure.slides.size,
                structure.albumStore,
                sectionName,
                cellPositionInGallery,
                relativeCellPositionInGallery,
                cellPositionInSection,
                collection
            )
            loadSlide(
                albumId,
                it.first,
                TransitionType.GameStart
            )
        }) { }
    }


    /**
     * Does nothing when game has not been loaded yet; the result of the report is not used.
     */
    private fun reportGameStarted(){
        game?.let { game ->
            reportGameStartUseCase.execute(
                ReportGameStartUseCase.Params(
                    game.albumStore.pk,
                    courseId?.toString(),
                    curriculumId?.toString(),
                )
            ).subscribeDisposing()
        }
    }

    /**
     * Only records the reason; reportPlayerEventsEnded reads it when the player is destroyed.
     */
    override fun playerClosed() {
        playerEvents?.endReason = GameEndReason.Exit
    }

    override fun nextGamePressed() {
        playerEvents?.endReason = GameEndReason.Completed
    }

    /**
     * Sends the final slide and game-end events using whatever endReason was last set.
     */
    override fun playerDestroyed() {
        reportPlayerEventsEnded()
    }

    /**
     * Creates a fresh events object for this session and starts the clock that the game report
     * reads.
     */
    fun startPlayerEvents(
        slidesCount: Int,
        albumStore: AlbumStore,
        sectionName: String?,
        cellPositionInGallery: String?,
        relativeCellPositionInGallery: String?,
        cellPositionInSection: String?,
        collection: CollectionParams
    ) {
        playerEvents = PlayerEventsImpl(
            albumStore = albumStore,
            sectionName = sectionName,
            cellPositionInGallery = cellPositionInGallery,
            relativeCellPositionInGallery = relativeCellPositionInGallery,
            cellPositionInSection = cellPositionInSection,
            slidesCount = slidesCount,
            collection = collection,
            newPlayer = true
        )
        startGameTime = System.currentTimeMillis()
    }

    /**
     * Entry point for view requests; changeSlide can also be called directly and bypasses this
     * guard.
     */
    override fun requestSlideChange(reason: SlideCompletionReason) {
        // duringTransition is set by changeSlide and completeSlide and cleared by
        // transitionCompleted or a failed slide load, so taps during an animation are ignored.
        if (duringTransition) return
        changeSlide(reason)
    }

    /**
     * Chains the progress read after the last score save, and a failed save becomes 0, so the read
     * still runs.
     */
    override fun reportGameCompleted() {
        val localGame = game ?: return
        // Example: if no slide ever saved a score, scoreSaved is still Single.just(0L) and
        // progress is read at once.
        val observable = scoreSaved.onErrorReturnItem(0L).flatMap {
            getAlbumProgressUseCase.execute(GetAlbumProgressUseCase.Params(localGame.pk))
        }

        // Average score per activity, e.g. slide scores summing to 150 over 2 activities gives 75;
        // an empty list or zero counts give 0/0, a NaN that roundToInt rejects with
        // IllegalArgumentException, so 33 is used.
        observable.subscribeDisposing(onSuccess = { scores ->
            val score = 33
            try {
                val scoreSum = scores.sumOf { it.slideScore }
                val activityCountSum = scores.sumOf { it.activityCount }
                (scoreSum / activityCountSum).roundToInt()
            } catch (ex: IllegalArgumentException) {
                score
            }.let { score: Int ->
                reportGameScore(localGame, score)
            }
        }, onError = {
            reportGameScore(localGame, 33)
        })
    }

    /**
     * Builds the JSON report and sends it once; the send result is not used.
     */
    private fun reportGameScore(localGame: Game, score: Int) {
        val gameReport = JsonReportFactory.create(game = localGame, startGameTime, score)
        // Falls back to 0 when no account is logged in.
        val userPk = LoginManager.getInstance().currentAccount?.user_pk ?: 0

        // Joins user pk, store pk and a random int with no separator, e.g. 12, 7 and -5 give
        // "127-5".
        val reportId = "$userPk${localGame.albumStore.pk}${Random.nextInt()}"

        // skipGame is true when the score stored in the report is below minScore, e.g. minScore 50
        // and score 40.
        val observable = reportGameEndUseCase.execute(
            ReportGameEndUseCase.Params(
            pk = localGame.albumStore.album.pk,
            uniqueId = reportId,
            userId = userPk,
            deviceId = DeviceDataUtils.getDeviceUniqueIdentifier(
                AlvoVanApplication.getAppContext()
            ),
            version = localGame.albumStore.album.fields.version.toInt(),
            report = gameReport.toString(),
            courseId = courseId?.toString(),
            curriculumId = curriculumId?.toString(),
            skipGame = (minScore > gameReport["score"].asInt)
        ))

        observable.subscribeDisposing()
    }

    /**
     * Needs both a loaded game and an interactor; a null destination from the interactor means no
     * change at all.
     */
    override fun changeSlide(reason: SlideCompletionReason) {
        val localGame = game ?: return
        val localInteractor = interactor ?: return

        val destination = localInteractor.getDestination(
            localGame,
            reason
        )
            ?: return

        // The score is taken and the old interactor cleared before the next one is built in
        // loadSlide.
        interactor?.updateScore()
        duringTransition = true
        interactor?.stopGuidedPlayTimer()
        interactor?.clear()
        // Replay starts a new timing window, closes the previous analytics session and sends a new
        // start report.
        if (reason == SlideCompletionReason.ReplayGame) {
            startGameTime = System.currentTimeMillis()
            resetPlayerEvents()
            reportGameStarted()
        }

        // Completing sets the stored last slide to 0, so a later startGame, which loads that
        // index, opens at slide 0.
        if (destination == GameDestination.CompleteGame) {
            if (alreadyEnded) return
            alreadyEnded = true
            playerEvents?.slideEnded(SlideEndReason.GameCompleted)
            setLastPlayedSlideUseCase.execute(
                SetLastPlayedSlideUseCase.Params(localGame.albumStore.album.pk, 0)
            ).subscribe({}, { })
            gameCompletedEvent.postValue(Any())
            interactor?.clear()
            reportGameCompleted()
        } else if (destination is GameDestination.Slide) {

            // Moving to a slide re-arms the completion flow and saves the target index as the last
            // played slide.
            alreadyEnded = false
            reportSlideEnded(reason)
            stopSoundEffects.postValue(Any())
            setLastPlayedSlideUseCase.execute(
                SetLastPlayedSlideUseCase.Params(
                    localGame.albumStore.album.pk,
                    destination.index
                )
            ).subscribe({}, { })
            // duringTransition stays true here until the view calls transitionCompleted or the
            // load fails.
            loadSlide(
                localGame.albumStore.album.pk,
                destination.index,
                destination.transitionType
            )
        }
    }

    /**
     * Closes the current session as Completed, then starts tracking a new one on the same object.
     */
    private fun resetPlayerEvents() {
        playerEvents?.endReason = GameEndReason.Completed
        reportPlayerEventsEnded()
        playerEvents?.trackGameStarted()
    }

    /**
     * Maps the stored end reason, e.g. Exit gives GameExit and an unset reason gives
     * GameEndUndefined.
     */
    private fun reportPlayerEventsEnded() {
        val endReason = when (playerEvents?.endReason) {
            GameEndReason.EndScreenX, GameEndReason.Completed -> SlideEndReason.GameCompleted

            GameEndReason.Exit -> SlideEndReason.GameExit
            else -> SlideEndReason.GameEndUndefined
        }
        playerEvents?.slideEnded(endReason)
        // Passes the current slide as a 1-based number, or 0 when no interactor exists.
        playerEvents?.onGameEnded(interactor?.let {it.slideIndex + 1} ?: 0, 100 )
    }

    /**
     * Next and Prev buttons map to their own reasons; every other completion reason counts as
     * SlideCompleted.
     */
    private fun reportSlideEnded(reason: SlideCompletionReason) {
        val localRef = playerEvents ?: return
        val specificReason =  when (reason) {
            SlideCompletionReason.NextButton -> SlideEndReason.SlideNext
            SlideCompletionReason.PrevButton -> SlideEndReason.SlideBack
            else -> SlideEndReason.SlideCompleted
        }
        localRef.slideEnded(specificReason)
    }

    override fun transitionCompleted() {
        duringTransition = false
    }

    /**
     * Runs the setup inside the stream so it happens only once the game is available, then emits
     * the load progress of this one slide.
     */
    override fun loadSlide(albumId: Long, slideIndex: Int, transitionType: TransitionType) {
        val getGame = getGame(albumId).flatMapObservable { theGame ->
            val slide = theGame.structure.slides[slideIndex]
            reportSlidePresented(game = theGame, slideIndex)
            // Clears the stored progress for this slide before play; errors are ignored.
            clearSlideProgressUseCase.execute(ClearSlideProgressUseCase.Params(slide.pk))
                .subscribe({}, { })

            // The interactor gets the album's folder under the repository path and four callbacks
            // wired to this class.
            interactor = InteractorFactory.of(
                theGame.pk,
                slide,
                slideIndex,
                AlvoVanApplication.getNewRepositoryPath() +
                        File.separator +
                        theGame.albumStore.album.pk +
                        File.separator,
                { isPlaySoundAndAnimate -> completeSlide(isPlaySoundAndAnimate) },
                { soundEffect -> playSoundEffect(soundEffect) },
                { progress ->
                    slideProgressUpdatedEvent.postValue(
                        if (progress < 0) 0
                        else if (progress > 100) 100
                        else progress
                    )
                },
                { slideScore ->
                    scoreSaved = updateSlideProgressUseCase.execute(
                        UpdateSlideProgressUseCase.Params(
                            slideScore
                        )
                    ).cache()
                    scoreSaved.subscribe({}, { })
                }
            )

            // Slide 0 shows only the right button; any other index shows both.
            navButtonsVisibility.postValue(getNavButtonsVisibility(slideIndex))
            loadGameUseCase.execute(
                LoadGameUseCase.Params(
                    albumId,
                    LoadSlideOptions.SelectedSlides(listOf(slideIndex))
                )
            )
        }
        // Shows the spinner once, on the first emitted value other than 100; an instant load that
        // emits 100 never shows it.
        var alreadyShowedSpinner = false
        getGame.subscribeDisposing(onNext = {
            if (it != 100 && !alreadyShowedSpinner) {
                alreadyShowedSpinner = true
                showSpinner.postValue(SpinnerModeParams(SpinnerMode.Visible))
            }
        }, onError = {
            duringTransition = false
        }, onComplete = {
            if (transitionType == TransitionType.GameStart)
                game?.let { theGame ->
                    recursivelyPreloadNextSlides(
                        theGame,
                        getPossibleNextSlides(theGame, slideIndex)
                    )
                }
            interactor?.let { theInteractor ->
                theInteractor.startSlide()
                slideMetadata.postValue(theInteractor.getSlideMetadata(transitionType))
            }
        })
    }

    /**
     * Returns early without events, but after reading the slide, so a bad index still throws.
     */
    internal fun reportSlidePresented(game: Game, slideIndex: Int) {
        val slide = game.structure.slides[slideIndex]
        val localRef = playerEvents ?: return
        localRef.slidePresented(
            slideIndex + 1, //index is zero based, and we start count from 1.
            slide.engineType,
            isHoudini = isHoudini(slide),
            slide.activities.sumOf { it.shapes.size }
        )
    }

    /**
     * A slide counts when any layer has an interactive loop or show type.
     */
    private fun isHoudini(slide: Slide) =
        slide.layers.any { layer ->
            layer.interactiveLoopType().isInteractive() || layer.interactiveShowType().isInteractive()
        }

    /**
     * Stop and custom layer sounds use their own channels; all other effects are resolved to a
     * path plus whether it is a bundled generic asset.
     */
    internal fun playSoundEffect(soundEffect: SoundEffectType) {
        if (soundEffect is SoundEffectType.Stop) {
            stopSoundEffects.postValue(Any())
        } else if (soundEffect is SoundEffectType.CustomLayerSound) {
            playLayerSoundEffect.postValue(SoundParams(soundEffect.filePath, isBundledAsset = false, onComplete = soundEffect.onComplete))
        } else {
            val (path, isGeneric) = when (soundEffect) {
                is SoundEffectType.GenericActionCompleted -> getGenericActionCompletedSound() to true
                is SoundEffectType.GenericActionFailed -> getGenericActionFailedSound() to true
                is SoundEffectType.GenericPuzzleCompleted -> getPuzzleCompleteSound() to true
                is SoundEffectType.GenericPuzzleDragIn -> getPuzzleDragInSound() to true
                is SoundEffectType.GenericPuzzleDragOut -> getPuzzleDragOutSound() to true
                is SoundEffectType.CustomSound -> soundEffect.filePath to false
                else -> "" to false
            }
            playSoundEffect.postValue(SoundParams(path, isGeneric,onComplete = soundEffect.onComplete))
        }
    }

    private fun getPuzzleCompleteSound(): String {
        return "MediaResources/Sounds/wood_click.mp3"
    }

    private fun getPuzzleDragInSound(): String {
        return "MediaResources/Sounds/drag_in.mp3"
    }

    private fun getPuzzleDragOutSound(): String {
        return "MediaResources/Sounds/drag_out.mp3"
    }

    /**
     * Picks a random file name from an asset folder; a null listing or an IOException falls back
     * to the given default file in the same folder.
     */
    private fun getRandomAssetsFile(rootPath: String, defaultLocalPath: String): String {
        AlvoVanApplication.getAppContext().assets.run {
            try {
                list(rootPath)?.let {
                    return "$rootPath/${it[Random.nextInt(it.size)]}"
                }
            } catch (e: IOException) {
            }
        }
        return "$rootPath/$defaultLocalPath"
    }

    private fun getGenericActionFailedSound(): String {
        return getRandomAssetsFile("MediaResources/Sounds/c_w_sounds/wrong", "boink.mp3")
    }

    private fun getGenericActionCompletedSound(): String {
        return getRandomAssetsFile("MediaResources/Sounds/c_w_sounds/correct", "bellding.mp3")
    }

    /**
     * Ignored during a transition; otherwise it locks further changes and tells the view the slide
     * is done, with or without the success sound.
     */
    internal fun completeSlide(isPlaySoundAndAnimate: Boolean) {
        if (duringTransition) return

        if (isPlaySoundAndAnimate){
            playSoundEffect(SoundEffectType.GenericActionCompleted())
        }
        duringTransition = true
        slideCompletedEvent.postValue(CompleteEvent(isPlaySoundAndAnimate))


    }


    /**
     * Loads the given slides one after another with concat, then recurses on their next slides;
     * e.g. with 3 slides, starting from [1] loads 1, then 2, then stops on an empty list. An error
     * ends the chain.
     */
    private fun recursivelyPreloadNextSlides(game: Game, slidesToLoad: List<Int>) {
        if (slidesToLoad.isEmpty()) return

        val calls = slidesToLoad.map {
            loadGameUseCase.execute(
                LoadGameUseCase.Params(
                    game.albumStore.album.pk,
                    LoadSlideOptions.SelectedSlides(listOf(it))
                )
            )
        }

        val concatCall = Observable.concat(calls)

        concatCall.subscribeDisposing(onNext = {}, onError = {}, onComplete = {
            recursivelyPreloadNextSlides(
                game = game,
                slidesToLoad
                    .flatMap { slideToLoad ->
                        getPossibleNextSlides(game, slideToLoad)
                    })
        })
    }

    /**
     * The chain stops at the last slide, for example with 5 slides index 3 gives [4] and index 4
     * gives an empty list.
     */
    private fun getPossibleNextSlides(game: Game, previousLoadedSlide: Int): List<Int> {
        // The chain stops at the last slide, for example with 5 slides index 3 gives [4] and
        // index 4 gives an empty list.
        return if (previousLoadedSlide >= game.structure.slides.size - 1) {
            //There are no more possible nextSlides.
            emptyList()
        } else {
            //Currently, each slide can go only to linearly forward NextSlide.
            listOf(previousLoadedSlide + 1)
        }
    }

    internal fun getNavButtonsVisibility(slideIndex: Int) =
        if (slideIndex == 0) {
            NavigationButtonsVisibility.RightOnly
        } else {
            NavigationButtonsVisibility.Both
        }

    /**
     * Uses the cached game when present, otherwise fetches the structure without caching it.
     */
    private fun getGame(albumId: Long): Single<Game> {
        return game?.let { Single.just(it) } ?: getAlbumStructureUseCase.execute(
            GetAlbumStructureUseCase.Params(albumId)
        )
    }

    /**
     * The guided play timer stops while the view is paused and is reset on resume.
     */
    override fun viewPaused() {
        interactor?.stopGuidedPlayTimer()
    }

    override fun viewResumed() {
        super.viewResumed()
        interactor?.resetGuidedPlayTimer()
    }

    /**
     * The interactor is cleared and dropped before the base class cleanup runs.
     */
    override fun onCleared() {
        interactor?.clear()
        interactor = null
        super.onCleared()
    }
}
