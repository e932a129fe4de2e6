/*
 * Abstract view model behind a library screen that lists games, courses, curricula and sketches.
 * Most click handlers first check LoginManager and post to onboardingRequest when no user is
 * logged in; otherwise they build ClickedItemParams through the overridable getClickedItemParams
 * and post it to a LiveEvent for the fragment to act on. Starting a game runs prepareItem, then
 * the optional verifyPremiumUser, then startGameIfAvailable, and ends in startGame or itemLocked;
 * the private itemClicked flag blocks repeat taps along this path. Subclasses supply
 * verifyPremiumUser and startGame and override the highlight and lock hooks. A separate
 * auto-scroll timer posts a rightward scroll after five quiet seconds unless a lock id is holding
 * it.
 */
package alvovan.kids.learning.games.feature.library.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections

import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.entity.SketchMetadata
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.CourseMetadata
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.utils.LiveEvent
import com.alvovan.lib.utils.SingleLiveEvent

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import alvovan.kids.learning.games.data.entity.AutoScrollAction
import alvovan.kids.learning.games.feature.core.OnGameClickListener
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

abstract class LibraryVm : ContentRowBaseVm(), OnGameClickListener {
    open var listEmpty = false
    open var breatheEnabled = true
    open var hideCurrentItemMetadata = false
    open fun getMinScore() = 0
    
    /**
     * Carries the albumPk of an item that isNotLocked rejected, as posted by startGameIfAvailable.
     */
    val itemLocked = LiveEvent<Long>()

    /**
     * The base returns None. isCurriculum, isCourseOrCurriculum, isCourse, isStructured and
     * isPlaylist all derive from this value, so overriding this one method decides which of them
     * hold.
     */
    open fun getHighlightStyle() = HighlightStyle.None
    var centerOnCurrentItem = false
    var isPreparingForTransition: Boolean = false

    /**
     * Clears the guard that prepareItem sets. Without this call after the screen resumes,
     * prepareItem would ignore every later tap once a game had been started.
     */
    fun fragmentResumed() {
        itemClicked = false
    }

    val spinnerVisible = SingleLiveEvent<SpinnerModeParams>()

    val clickedItem = SingleLiveEvent<ClickedItemParams>()

    class ClickedItemParams(
        val modelBase: ModelBase? = null,
        val sectionId: String? = null,
        val positionInSection: String? = null,
        val globalPosition: Int? = 0,
        val sectionName: String? = null,
        var courseId: Long? = null,
        var courseName: String? = null,
        var curriculumId: Long? = null,
        var curriculumName: String? = null,
    )

    val preparedItem = SingleLiveEvent<PreparedItemParams>()
    
    val downloadedItem = SingleLiveEvent<Long>()

    class PreparedItemParams(
        val modelBase: ModelBase? = null,
        val existsLocally: Boolean = false,
        val courseId: Long? = null,
        val curriculumId: Long? = null,
        val minScore: Long = 0,
        val courseName: String? = null,
        val curriculumName: String? = null,
    )

    val showDeleteMenu = SingleLiveEvent<AlbumStore>()

    val navigateToCurriculum = LiveEvent<ClickedItemParams>()
    val navigateToSketch = LiveEvent<ClickedItemParams>()
    val navigateToCourse = LiveEvent<ClickedItemParams>()

    val nextGamePrepared = LiveEvent<GameEndReason>()
    val startDownload = SingleLiveEvent<DownloadStartingParams>()
    open fun prepareForNextGame(gameEndReason: GameEndReason) {
        nextGamePrepared.postValue(gameEndReason)
    }

    val navigate = SingleLiveEvent<NavDirections>()
    val titleLiveData = MutableLiveData<String>()
    val scrollEvent = PublishSubject.create<Any>()


    /**
     * Runs the login check before the null check, so a logged-out user is sent to onboarding even
     * for a null item. This only posts clickedItem; it does not prepare or start anything.
     */
    override fun itemClick(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?,
    ) {
        if (!LoginManager.getInstance().isLoggedIn) {
            onboardingRequest.postValue(Any())
            return
        }
        if (modelBase == null) return
        clickedItem.postValue(
            getClickedItemParams(
                modelBase, sectionId, positionInSection, globalPosition, sectionName
            )
        )
    }

    /**
     * Subclasses can add course or curriculum fields here. courseClick and curriculumClick assign
     * their own ids and names afterwards, so those values replace whatever the override set.
     */
    open fun getClickedItemParams(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?,
    ): ClickedItemParams {
        return ClickedItemParams(
            modelBase, sectionId, positionInSection, globalPosition, sectionName
        )
    }

    fun courseClick(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?,
    ) {
        if (!LoginManager.getInstance().isLoggedIn) {
            onboardingRequest.postValue(Any())
            return
        }
        // Only a CourseMetadata produces an event; any other model, or null, returns without
        // posting.
        val course = modelBase as? CourseMetadata
        course?.let {
            getClickedItemParams(modelBase, sectionId, positionInSection, globalPosition, sectionName).apply {
                courseId = course.id.toLong()
                courseName = course.title
                navigateToCourse.postValue(this)
            }
        }
    }

    fun isCurriculum(): Boolean {
        return getHighlightStyle() == HighlightStyle.Curriculum
    }

    fun isCourseOrCurriculum(): Boolean {
        return getHighlightStyle() != HighlightStyle.None
    }

    /**
     * Playlist and Structured count as a course. Curriculum and None do not, although
     * isCourseOrCurriculum is true for every style except None.
     */
    val isCourse: Boolean get() = getHighlightStyle() in listOf(
        HighlightStyle.Playlist, HighlightStyle.Structured
    )

    val isStructured: Boolean
        get() = getHighlightStyle() == HighlightStyle.Structured

    fun isPlaylist(): Boolean {
        return getHighlightStyle() == HighlightStyle.Playlist
    }

    fun curriculumClick(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?,
    ) {
        if (!LoginManager.getInstance().isLoggedIn) {
            onboardingRequest.postValue(Any())
            return
        }
        // Only a CurriculumMetadata gets through; its id and name are copied into the params
        // unchanged.
        val collection = modelBase as? CurriculumMetadata
        collection?.let {
            getClickedItemParams(
                modelBase, sectionId, positionInSection, globalPosition, sectionName
            ).apply {
                curriculumId = collection.id
                curriculumName = collection.name
                navigateToCurriculum.postValue(this)
            }
        }
    }

    fun sketchClick(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?,
    ) {
        // A non-sketch model returns with nothing posted. This handler navigates without
        // consulting LoginManager.
        modelBase as? SketchMetadata ?: return
        getClickedItemParams(
            modelBase, sectionId, positionInSection, globalPosition, sectionName
        ).apply {
            navigateToSketch.postValue(this)
        }
    }

    class DownloadStartingParams(
        val albumStore: AlbumStore,
        val iconPosition: IntArray,
        val collection: CollectionParams? = null,
    )

    /**
     * Needs three things before a download event is sent: a logged-in user, an AlbumStore from
     * getAlbumStore, and a passed premium check. The collection comes from getCollectionParams,
     * which is null unless a subclass overrides it.
     */
    override fun downloadClicked(modelBase: ModelBase, iconPosition: IntArray) {
        if (!LoginManager.getInstance().isLoggedIn) {
            onboardingRequest.postValue(Any())
            return
        }
        val albumStore = getAlbumStore(modelBase) ?: return
        verifyPremiumUser {
            startDownload.postValue(
                DownloadStartingParams(
                    albumStore,
                    iconPosition,
                    getCollectionParams(albumStore)
                )
            )
        }
    }

    open fun isHighlightedGame(albumPk: Long): Boolean {
        return false
    }

    open fun isPendingUnlock(albumPk: Long): Boolean {
        return false
    }

    open fun isLastUnlockedGame(albumPk: Long): Boolean {
        return false
    }

    /**
     * The base treats every album, including a null pk, as passed.
     */
    open fun isPassed(albumPk: Long?): Boolean {
        return true
    }

    /**
     * Set by the first prepareItem call. Only fragmentResumed or a locked result resets it. It
     * also stays set if the item has no AlbumStore, or if verifyPremiumUser never calls back.
     */
    private var itemClicked = false
    open fun prepareItem(modelBase: ModelBase?, verifyPremiumUser: Boolean) {
        if (itemClicked) return else itemClicked = true

        // An item with no AlbumStore is handed back through preparedItem instead of being started.
        val albumStore = getAlbumStore(modelBase)

        if (albumStore == null) {
            preparedItem.postValue(PreparedItemParams(modelBase))
            return
        }

        // The deep-link path passes false here, so it skips the premium check and goes straight to
        // the lock check.
        if (verifyPremiumUser) {
            verifyPremiumUser {
                startGameIfAvailable(albumStore)
            }

        } else {
            startGameIfAvailable(albumStore)
        }

    }

    private fun startGameIfAvailable(albumStore: AlbumStore) {
        // The base isNotLocked always returns true, so without an override every album is started.
        // On a locked album the guard is cleared so that another item can be tapped.
        if (isNotLocked(albumStore.albumPk)) {
            startGame(albumStore)
        } else {
            itemClicked = false
            itemLocked.postValue(albumStore.albumPk)
        }
    }

    fun navigateToOfferDestination(
        action: OnboardingAction?, onPremiumUserIdentified: () -> Unit,
    ) {
        // A mandatory Navigate posts its direction and does not run the callback. A non-mandatory
        // Navigate or Complete runs the callback. A null action, or any other action, does
        // nothing.
        if (action is Navigate && action.isMandatoryNavigation) {
            navigate.postValue(action.direction)
        } else if (action is Navigate || action == Complete) onPremiumUserIdentified.invoke()
    }

    open fun isNotLocked(albumPk: Long?): Boolean {
        return true
    }

    abstract fun verifyPremiumUser(onPremiumUserIdentified: () -> Unit)
    abstract fun startGame(albumStore: AlbumStore)

    override fun deleteClicked(modelBase: ModelBase?) {
        val album = getAlbumStore(modelBase)
        album?.let {
            showDeleteMenu.postValue(album)
        }
    }

    open fun getCollectionParams(albumStore: AlbumStore): CollectionParams? {
        return null
    }

    fun setTitle(title: String) {
        titleLiveData.postValue(title)
    }

    val editModeState = MutableLiveData(false)
    var lastClickedAlbumPk: Long? = null

    val itemsList = MutableLiveData<LibraryListParams>()


    /**
     * Shows the spinner, then subscribes through subscribeDisposing. On success it stores the
     * album's language and age group and prepares the item without a premium check. The spinner is
     * hidden on both success and error.
     */
    fun Single<AlbumStore>.startAlbumStoreFromDeepLink() {
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        subscribeDisposing(this, {
            AgeLanguageUtils.storeDeeplinkAgeLanguage(it.album.fields.language, it.album.fields.ageGroup)
            prepareItem(it, false)
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        }, {
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        })
    }

    val showResults = MutableLiveData<Boolean>()

    open fun getMoreCoursesClicked() {}

    open fun performPendingDataUpdate() {}

    val autoScrollLiveData = MutableLiveData<AutoScrollAction>()
    private var autoScrollDisposable: Disposable? = null
    private val timerSubject = PublishSubject.create<Boolean>()

    /**
     * Any lock id in this set keeps startTimer from resuming. Because it is a set, stopping twice
     * with "a" still needs only one startTimer("a") to release it.
     */
    private val scrollLocks = hashSetOf<String>()

    /**
     * Releases the given lock and returns while other locks remain. Otherwise it rebuilds the
     * timer if none exists or the last one ended, posts Stop, and emits true to start a new
     * five-second window.
     */
    fun startTimer(lockId: String? = null) {
        lockId?.let {
            scrollLocks.remove(lockId)
        }
        
        if (scrollLocks.isNotEmpty()) return
        
        if (autoScrollDisposable == null || autoScrollDisposable?.isDisposed!!) {
            initTimer()
        }
        autoScrollLiveData.postValue(AutoScrollAction.Stop)
        timerSubject.onNext(true)
    }

    /**
     * Emitting false ends the current timer chain through takeUntil, so the next startTimer has to
     * build a new one.
     */
    fun stopTimer(lockId: String? = null){
        lockId?.let { scrollLocks.add(lockId) }
        autoScrollLiveData.postValue(AutoScrollAction.Stop)
        timerSubject.onNext(false)
    }

    fun changeScrollDirection(direction: AutoScrollAction.Direction) {
        autoScrollLiveData.postValue(AutoScrollAction.Scroll(direction))
    }

    /**
     * debounce posts a scroll only after five seconds with no newer emission. For example,
     * startTimer at 0 s and again at 3 s gives one scroll at 8 s. A false value is let through by
     * takeUntil, which then completes, and filter drops it. Errors are ignored by the empty
     * handler.
     */
    fun initTimer() {
        autoScrollDisposable = timerSubject
            .takeUntil(Predicate<Boolean> { !it })
            .debounce(5, TimeUnit.SECONDS)
            .filter { it }
            .subscribe({
                autoScrollLiveData.postValue(AutoScrollAction.Scroll(AutoScrollAction.Direction.TO_RIGHT))
            }, {})
    }

    /**
     * Completing the subject ends any running chain before it is disposed and the base cleanup
     * runs.
     */
    override fun onCleared() {
        timerSubject.onComplete()
        autoScrollDisposable?.dispose()
        super.onCleared()
    }
}
