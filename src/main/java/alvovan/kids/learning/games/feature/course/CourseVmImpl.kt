/*
 * Turns a course fetched by GetCourseUseCase into the single-row game list that the library UI
 * shows, and answers per-unit state questions from that course. getGames and updateGames fetch the
 * course, and updateRowStateFromCourse rebuilds albumPkStates and posts the row. The is* checks
 * read course, albumPkStates and pendingUpdatedCourse. After a completed game the fetched course
 * is parked in pendingUpdatedCourse while the old one stays drawn, so isPendingUnlock can spot
 * newly opened units until performPendingDataUpdate swaps the new course in. startGame records the
 * click, reports a first play per course and posts the prepared item.
 */
package alvovan.kids.learning.games.feature.course

import com.alvovan.lib.data.entity.Course
import com.alvovan.lib.data.entity.Unit as CourseUnit
import com.alvovan.lib.data.entity.UnitStatus
import android.graphics.Color
import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.Events
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.CourseInfoTab
import com.alvovan.lib.server.entities.ModelBase
import alvovan.kids.learning.games.feature.core.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.feature.curriculum.CurriculumEvents
import alvovan.kids.learning.games.feature.curriculum.usecase.GetCourseUseCase
import alvovan.kids.learning.games.feature.library.viewmodel.HighlightStyle
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

/**
 * Type code 0 means Structured, and any other value means Playlist.
 */
fun Course.type(): Type = if (this.type == 0) Type.Structured else Type.Playlist

/**
 * Decodes the unit's raw status through UnitStatus.deserialize.
 */
fun CourseUnit.status(): UnitStatus = with(UnitStatus) { status.deserialize() }

/**
 * Returns the last unit in list order whose status isn't Closed. It returns null when the course
 * has no units or all are Closed. For example, statuses Passed, Opened, Closed give the second
 * unit.
 */
internal fun Course.getLastUnlockedGame(): CourseUnit? =
        units.lastOrNull {
            it.status() != UnitStatus.Closed
        }

/**
 * Implementation of CourseVm, obtains the list of games (units) from the full course object
 * using GetCourseUseCase and performs additional side effects.
 */
class CourseVmImpl(
    private val getCourseUseCase: GetCourseUseCase,
    private val storeAlbumsUseCase: StoreAlbumsUseCase,
    private val getStoredOfferPageDestinationUseCase: GetStoredOfferPageDestinationUseCase,
    private val isLastSlideLocallyExistUseCase: IsLastSlideLocallyExistUseCase
) : CourseVm() {
    /**
     * The course currently drawn. It stays null until the first fetch succeeds, so before then
     * most checks below give false or 0.
     */
    private var course: Course? = null
    /**
     * Section id and position of the last click whose section isn't "0". They are reused for
     * clicks that come from section "0".
     */
    private var lastSectionId: String = ""
    private var lastPositionInSection: String = ""

    override var hideCurrentItemMetadata: Boolean = true
    override fun getHighlightStyle(): HighlightStyle =
        if (course?.type() == Type.Playlist) HighlightStyle.Playlist else HighlightStyle.Structured

    /**
     * Display status for each unit albumID. It is rebuilt on each redraw and by
     * performPendingDataUpdate, and read by isPassed and isNotLocked.
     */
    private var albumPkStates: Map<Long, UnitStatus> = mapOf()

    // Pending data storage for deferred update after game completion
    private var pendingUpdatedCourse: Course? = null

    override var breatheEnabled: Boolean = false

    /**
     * Called when the view appears on screen.
     * Shows a loading spinner if there is no data yet.
     */
    override fun viewAppeared() {
        // A null value means nothing has been posted yet. The empty list that updateGames posts is
        // not null, so it doesn't bring the spinner back here.
        if (itemsList.value == null)
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
    }

    /**
     * Loads the course info (units/games) and displays the list.
     */
    override fun getGames(courseId: Long) {
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        subscribeDisposing(
            getCourseUseCase.execute(courseId),
            {
                course = it
                // The last non-closed unit is highlighted, and its type fields go into the TtkRow.
                val highlightedGame = it.getLastUnlockedGame()
                val rows = updateRowStateFromCourse(it, highlightedGame)
                Tinalytics.track(Events.GalleryPresented("course", it.title, it.id.toString()))
                // Stores the built rows; both the success and the error result are ignored.
                subscribeDisposing(storeAlbumsUseCase.execute(rows), { }, { })
                setTitle(it.title)
                // Scrolls only in structured courses, and only when the highlighted unit isn't the
                // first one. For example, with units A, B and C where C is Closed, the scroll
                // target is B's albumPk; playlists never scroll here.
                if (it.type() == Type.Structured && highlightedGame != null && highlightedGame != it.units.getOrNull(0)) {
                    scrollToItem.postValue(highlightedGame.albumStore.albumPk)
                }

            },
            {
                // On a fetch error only the spinner is hidden; course and the list keep their
                // earlier values.
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
            }
        )
    }

    private fun updateRowStateFromCourse(newCourse: Course?, lastUnlockedUnit: CourseUnit?): List<TtkRow> {
        // A null course yields no rows and posts nothing, so the spinner is not touched.
        val it = newCourse ?: return listOf()
        // Every unit's album gets the same fixed curriculum color before the rows are built.
        it.units.forEach { unit ->
            unit.albumStore.curriculumColor = Color.parseColor("#DDEBEBEB")
        }
        // Structured courses keep each unit's real status. In a playlist, Closed becomes Opened
        // while Passed stays Passed.
        albumPkStates = it.units.associate { unit ->
            unit.albumID to
                    when (it.type()) {
                        Type.Structured -> unit.status()
                        else ->
                            // outside structured courses closed units are shown as opened
                            if (unit.status() == UnitStatus.Closed)
                                UnitStatus.Opened
                            else unit.status()
                    }
        }
        // The row starts with a CourseInfoTab header, followed by one album per unit in course
        // order.
        val topRow = listOf<ModelBase>(CourseInfoTab(it)) + it.units.map { it.albumStore }
        // The highlighted unit's typeID and type fill the row. They default to 0 and an empty
        // string when no unit is unlocked, and the course id is narrowed to Int.
        val rows = listOf(
            TtkRow(
                topRow, it.title, null,
                lastUnlockedUnit?.typeID?.toInt() ?: 0, lastUnlockedUnit?.type ?: "", it.id.toInt()
            )
        )
        itemsList.postValue(LibraryListParams(rows))
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        return rows
    }

    /**
     * Reloads the course after a game ends. On completion the new data is kept pending
     * while the current course is shown again; otherwise the new data is applied right away.
     */
    fun updateGames(courseId: Long, gameEndReason: GameEndReason) {
        // Posts an empty list first, so the old rows are cleared while the course reloads.
        itemsList.postValue(LibraryListParams(mutableListOf()))
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        subscribeDisposing(
            getCourseUseCase.execute(courseId),
            {
                when (gameEndReason) {
                    GameEndReason.Completed -> {
                        // Parks the new data and redraws the old course. A unit that was Closed
                        // still looks locked, and isPendingUnlock reports it until
                        // performPendingDataUpdate runs.
                        pendingUpdatedCourse = it
                        updateRowStateFromCourse(course, course?.getLastUnlockedGame())

                        restoreScrollPosition.postValue(Any())
                    }

                    else -> applyUpdatedCourse(it)
                }
                // Posted for every end reason after the list update, but only when the fetch
                // succeeds.
                nextGamePrepared.postValue(gameEndReason)
            },
            { spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone)) }
        )
    }

    /**
     * A null course changes nothing. Otherwise course and the row are replaced and any pending
     * data is dropped.
     */
    private fun applyUpdatedCourse(it: Course?) {
        if (it != null) {
            course = it
            pendingUpdatedCourse = null
            updateRowStateFromCourse(it, it.getLastUnlockedGame())
            restoreScrollPosition.postValue(Any())
        }
    }

    /**
     * Whether the unit is the last one that is not locked.
     */
    override fun isHighlightedGame(albumPk: Long): Boolean {
        // Filters the course's units through albumPkStates. In a playlist nothing maps to Closed,
        // so the last unit wins; the result is false when there is no course or no unit.
        return course?.units?.lastOrNull { isNotLocked(it.albumID) }?.albumID == albumPk
    }

    /**
     * Whether the unit is the last non-closed one in a structured course whose last unit isn't passed.
     */
    override fun isLastUnlockedGame(albumPk: Long): Boolean {
        val it = course ?: return false
        // Playlists never have a last unlocked game.
        if (it.type() != Type.Structured) return false
        val topUnit = it.units.lastOrNull() ?: return false
        // When the final unit is already Passed, no unit counts as the last unlocked one.
        if (topUnit.status() == UnitStatus.Passed) return false
        val lastUnlockedGame = it.units.lastOrNull { unit -> unit.status() != UnitStatus.Closed } ?: return false
        return lastUnlockedGame.albumID == albumPk
    }

    /**
     * Whether the unit has been passed.
     */
    override fun isPassed(albumPk: Long?): Boolean {
        // A null albumPk, or one missing from albumPkStates, gives false.
        return albumPk?.let { albumPkStates[it] == UnitStatus.Passed } == true
    }

    /**
     * Whether the unit is in the pending unlock state after completion.
     * Checks the pendingUpdatedCourse to see if the unit changed from Closed to another state.
     */
    override fun isPendingUnlock(albumPk: Long): Boolean {
        // Example: unit 7 that is Closed in course and Opened in pendingUpdatedCourse gives true.
        // A unit missing from either course gives false, and so does the case with no pending
        // data.
        val currentCourse = course ?: return false
        val updatedCourse = pendingUpdatedCourse ?: return false

        val oldUnit = currentCourse.units.firstOrNull { it.albumID == albumPk } ?: return false
        // A unit whose raw status is null counts as not pending.
        val oldStatus = oldUnit.status?.let { oldUnit.status() } ?: return false

        // Closed now, but not closed in the pending update
        return oldStatus == UnitStatus.Closed &&
                updatedCourse.units.firstOrNull { it.albumID == albumPk }
                    .let { it?.status != null && it.status() != UnitStatus.Closed }
    }

    /**
     * Applies the pending data update.
     * Switches `course` to the pending data and prepares `albumPkStates`.
     */
    override fun performPendingDataUpdate() {
        // Only course and albumPkStates change here; no new row is posted.
        pendingUpdatedCourse?.let {
            pendingUpdatedCourse = null
            course = it
            albumPkStates = it.units.associate { unit ->
                unit.albumID to
                        // For structured courses, use actual status for each unit
                        if (it.type() == Type.Structured) {
                            unit.status()
                        } else {
                            // Outside structured courses closed units map to Opened; other
                            // statuses are kept.
                            if (unit.status() == UnitStatus.Closed) UnitStatus.Opened else unit.status()
                        }
            }
        }
    }

    override fun isNotLocked(albumPk: Long?): Boolean {
        // Unlike isPassed, an albumPk missing from albumPkStates counts as not locked, because the
        // lookup gives null and null isn't Closed. Only a null albumPk gives false.
        return albumPk?.let { albumPkStates[it] != UnitStatus.Closed } == true
    }

    /**
     * A playlist or a missing course gives 0. A structured course uses minimum, or 0 when that is
     * null; for example, minimum 80 gives 80.
     */
    override fun getMinScore(): Int = if (course?.type() != Type.Playlist) course?.minimum?.toInt() ?: 0 else 0

    override fun prepareForNextGame(gameEndReason: GameEndReason) {
        // Does nothing before the first course is loaded.
        course?.apply {
            updateGames(id, gameEndReason)
        }
    }

    override fun verifyPremiumUser(onPremiumUserIdentified: () -> Unit) {
        subscribeDisposing(
            getStoredOfferPageDestinationUseCase.execute(),
            {
                // Navigation receives the stored destination and the callback. An error is
                // ignored, and the callback isn't called from here.
                navigateToOfferDestination(
                    it,
                    onPremiumUserIdentified
                )
            },
            {
            }
        )
    }

    override fun itemClick(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?
    ) {
        // Clicks reported with section "0" reuse the last remembered section and position. Those
        // stay empty strings until a click arrives from another section.
        if (sectionId == "0") {
            super.itemClick(
                modelBase,
                lastSectionId,
                lastPositionInSection,
                globalPosition,
                sectionName
            )
        } else {
            super.itemClick(
                modelBase,
                sectionId,
                positionInSection,
                globalPosition,
                sectionName
            )
            lastSectionId = sectionId ?: ""
            lastPositionInSection = positionInSection ?: ""
        }
    }

    override fun startGame(albumStore: AlbumStore) {
        // Asks the view to save its scroll position before the game starts; the updates post the
        // matching restore afterwards.
        saveScrollPosition.postValue(Any())
        lastClickedAlbumPk = albumStore.albumPk
        reportCourseFirstPlayed(course, albumStore)
        subscribeDisposing(
            isLastSlideLocallyExistUseCase.execute(
                IsLastSlideLocallyExistUseCase.Params(albumStore.album.pk)
            ),
            {
                // The flag is true when the check completes and false when it fails. The course
                // id, title and minimum score are sent either way.
                preparedItem.postValue(
                    LibraryVm.PreparedItemParams(
                        albumStore,
                        true,
                        courseId = course?.id,
                        courseName = course?.title,
                        minScore = getMinScore().toLong()
                    )
                )
            },
            {
                preparedItem.postValue(
                    LibraryVm.PreparedItemParams(
                        albumStore,
                        false,
                        courseId = course?.id,
                        courseName = course?.title,
                        minScore = getMinScore().toLong()
                    )
                )
            }
        )
    }

    /**
     * Only the course id and title are filled, and both are null before a course is loaded.
     */
    override fun getCollectionParams(albumStore: AlbumStore): CollectionParams {
        return CollectionParams(
            courseId = course?.id,
            courseName = course?.title,
        )
    }

    private fun reportCourseFirstPlayed(course: Course?, game: AlbumStore) {
        if (course == null)
            return

        // The event is sent only while isCourseSet is false for this course id, and
        // incrementCourseValue runs after it is tracked.
        if (!SharedPrefManager.getInstance().isCourseSet(course.id)) {
            val isPro = !game.isFree
            // Matches each unit's id against the game's pk, giving -1 when no unit matches.
            val gameIndex = course.units.indexOfFirst { it.id == game.pk }
            Tinalytics.track(
                CurriculumEvents.CourseFirstPlayed(
                    isPro = isPro,
                    albumIndex = gameIndex,
                    courseName = course.title,
                    courseId = course.id,
                    productId = game.pk,
                    productName = game.gameName
                )
            )
            SharedPrefManager.getInstance().incrementCourseValue(course.id)
        }
    }

    override fun updateVisibleItemPosition(position: Int) {
        visiblePosition.postValue(position)
    }

    override fun getClickedItemParams(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?
    ): LibraryVm.ClickedItemParams {
        return super.getClickedItemParams(
            modelBase,
            sectionId,
            positionInSection,
            globalPosition,
            sectionName
        ).apply {
            // A non-numeric sectionId such as "abc" gives a null courseId, while "42" gives 42.
            // The section name becomes the course name.
            this.courseId = sectionId?.toLongOrNull()
            this.courseName = sectionName
        }
    }
}
