/*
 * Loads the purchased courses into one row, adds a "get more courses" tile at the end, publishes
 * the list and stores the rows, with the spinner shown during the load. Product ids in the result
 * set the follow-up experiment flags, and getMoreCoursesClicked later reads them to decide whether
 * to emit a sale URL. An item click remembers its section id and position unless the section is
 * "0", and those clicks reuse the remembered values. Starting a game first asks whether the
 * album's last slide exists locally. Deep links resolve an album store by hash or pk before it is
 * started.
 */
package alvovan.kids.learning.games.feature.shops

import android.widget.Toast

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.managers.Properties
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.Events
import com.alvovan.lib.player.usecase.GetAlbumStoreByHashUseCase
import com.alvovan.lib.player.usecase.GetAlbumStoreUseCase
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.CourseMetadata
import com.alvovan.lib.server.entities.GetMoreCoursesThumbnail
import com.alvovan.lib.server.entities.ModelBase

import alvovan.kids.learning.games.feature.core.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.feature.followupcourse.FollowupCourseFragment
import alvovan.kids.learning.games.feature.followupcourse.isExperimentAvailable
import alvovan.kids.learning.games.feature.followupcourse.updateExperimentAvailable
import alvovan.kids.learning.games.feature.followupcourse.updateExperimentCompleted
import alvovan.kids.learning.games.feature.followupcourse.UtmSource
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction
import alvovan.kids.learning.games.feature.shops.usecase.GetPurchasedCoursesUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

/**
 * Each use case is passed in here; the methods below subscribe to them through subscribeDisposing
 * and post their results to fields inherited from LibraryVm.
 */
class ShopsVmImpl(
    private val getPurchasedCoursesUseCase: GetPurchasedCoursesUseCase,
    private val storeAlbumsUseCase: StoreAlbumsUseCase,
    private val getStoredOfferPageDestinationUseCase: GetStoredOfferPageDestinationUseCase,
    private val isLastSlideLocallyExistUseCase: IsLastSlideLocallyExistUseCase,
    private val getAlbumStoreUseCase: GetAlbumStoreUseCase,
    private val getAlbumStoreByHashUseCase: GetAlbumStoreByHashUseCase
) : ShopsVm() {

    /** The album a deep link names (by hash, else by store pk) is started as the player's next game. */
    override fun openDeepLinkedAlbum(storePk: Long, albumHash: String?) =
        (if (albumHash != null) getAlbumStoreByHashUseCase.execute(GetAlbumStoreByHashUseCase.Params(albumHash))
        else getAlbumStoreUseCase.execute(GetAlbumStoreUseCase.Params(storePk))).startAlbumStoreFromDeepLink()


    /**
     * The spinner is shown only while no list has been posted yet. After a failed load itemsList
     * stays null, so the spinner appears again the next time the view appears.
     */
    override fun viewAppeared() {
        if (itemsList.value == null)
            spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
    }

    override fun getGames() {
        // Both the success and the error branch set the spinner back to Gone.
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        subscribeDisposing(getPurchasedCoursesUseCase.execute(),
            { albums: List<ModelBase> ->
                if (albums.isEmpty()) {
                    // Only ever set to true here; a non-empty result does not reset it.
                    listEmpty = true
                }

                // These product ids are checked for membership only; both checks below run on
                // their own, so a list holding both ids sets both flags.
                val courseIds = albums.map { it.productId }
                // When product 947 is present, the user gets the follow_up_test property and the
                // experiment is marked available.
                if (courseIds.contains(947L)) {
                    Tinalytics.prop(Properties.UserTest("follow_up_test"))
                    updateExperimentAvailable()
                }

                if (courseIds.contains(3004L)) {
                    updateExperimentCompleted()
                }
                // The result is copied into a mutable list so the tile can be appended. Three
                // courses give a row of four items, with the tile last.
                val albumsMutable = albums.toMutableList()
                albumsMutable.add(GetMoreCoursesThumbnail())
                // All items go into a single TtkRow, so the list params always wrap exactly one
                // row.
                val rows = listOf(TtkRow(albumsMutable))
                itemsList.postValue(LibraryListParams(rows))

                // Both callbacks are empty, so a failure to store the rows does not change what is
                // shown.
                subscribeDisposing(storeAlbumsUseCase.execute(rows), {}, {})
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                setTitle("Tiny Courses")
            },
            {
                // On error itemsList is left unchanged and a long toast is shown through the
                // application context.
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                Toast.makeText(
                    AlvoVanApplication.getAppContext(),
                    "Could not get courses",
                    Toast.LENGTH_LONG
                ).show()
            }
        )
    }

    override fun getMoreCoursesClicked() {
        // Stays null when the experiment is unavailable, so the tracked event then carries null
        // and no sale URL is posted.
        var openCourseTapped: Int? = null
        if (isExperimentAvailable()) {
            // This is the same id that marks the experiment completed in getGames; its string form
            // goes into the sale URL.
            openCourseTapped = 3004
            openFollowupCourseSale.postValue(
                FollowupCourseFragment.getUpSaleUrlWithData(
                    openCourseTapped.toString(),
                    UtmSource.TestPlaceHolder
                )
            )
        }
        //openCourseTapped may be null
        Tinalytics.track(Events.CoursesPlaceHolderTapped(openCourseTapped))
    }


    override fun getClickedItemParams(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?
    ): LibraryVm.ClickedItemParams {
        val params = super.getClickedItemParams(modelBase, sectionId, positionInSection, globalPosition, sectionName)
        // Course id and title are filled in only when the model is a CourseMetadata; for any other
        // model, or for null, both end up null.
        params.courseId = (modelBase as? CourseMetadata)?.id?.toLong()
        params.courseName = (modelBase as? CourseMetadata)?.title
        return params
    }

    /**
     * Section id and position in section of the last clicked item, reused when an item
     * is clicked with section id "0".
     */
    private var lastSectionId: String = ""
    private var lastPositionInSection: String = ""

    override fun itemClick(
        modelBase: ModelBase?,
        sectionId: String?,
        positionInSection: String?,
        globalPosition: Int?,
        sectionName: String?
    ) {
        // For example, a click in section "2" at position "5" stores those values. A later click
        // in section "0" is then forwarded as section "2", position "5", and the stored values
        // stay the same. Before any other click they are empty strings.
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
            // A null section id or position is stored as an empty string.
            lastSectionId = sectionId ?: ""
            lastPositionInSection = positionInSection ?: ""
        }
    }

    /**
     * The value emitted by the check is ignored. Success alone posts the prepared item with true,
     * and any error posts it with false.
     */
    override fun startGame(albumStore: AlbumStore) {
        //if there is a local copy of the last slide, the item is prepared as completed.
        subscribeDisposing(isLastSlideLocallyExistUseCase.execute(
            IsLastSlideLocallyExistUseCase.Params(
                albumStore.album.pk
            )
        ),
            { position -> preparedItem.postValue(LibraryVm.PreparedItemParams(albumStore, true)) },
            { preparedItem.postValue(LibraryVm.PreparedItemParams(albumStore, false)) })
    }

    override fun verifyPremiumUser(onPremiumUserIdentified: () -> Unit) {
        // The stored onboarding action and the callback are handed to navigateToOfferDestination.
        // Errors are ignored, so the callback is not passed on when the lookup fails.
        subscribeDisposing(getStoredOfferPageDestinationUseCase.execute(),
            { action: OnboardingAction -> navigateToOfferDestination(action, onPremiumUserIdentified) },
            {})
    }

    override fun updateVisibleItemPosition(position: Int) {
        // Posts the position to visiblePosition for its observers.
        visiblePosition.postValue(position)
    }
}
