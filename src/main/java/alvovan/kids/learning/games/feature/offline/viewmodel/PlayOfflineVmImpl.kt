/*
 * View model for the offline play screen: it lists downloaded games, tracks selection and edit
 * mode, reports whether a chosen game can start, and resolves where the app goes at start-up.
 * Results of each use case arrive through subscribeDisposing callbacks and are posted to
 * observable fields inherited from PlayOfflineVm. Start-up is a fixed chain: fresh-install check,
 * then app preparation, then finishing onboarding only when preparation reports Complete.
 */
package alvovan.kids.learning.games.feature.offline.viewmodel

import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.server.entities.AlbumStore
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.offer.usecase.CheckFreshInstallUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.offline.usecase.GetOfflineGamesUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.FinishOnboardingUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.splash.usecase.PrepareAppUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

class PlayOfflineVmImpl(
    private val getOfflineGamesUseCase: GetOfflineGamesUseCase,
    private val prepareAppUseCase: PrepareAppUseCase,
    private val getStoredOfferPageDestinationUseCase: GetStoredOfferPageDestinationUseCase,
    private val finishOnboardingUseCase: FinishOnboardingUseCase,
    private val checkFreshInstallUseCase: CheckFreshInstallUseCase,
    private val isLastSlideLocallyExistUseCase: IsLastSlideLocallyExistUseCase
) : PlayOfflineVm() {

    init {
        // Loading begins at construction, so the list is requested before any view observes it.
        getDownloadedGames()
    }

    private fun getDownloadedGames() {
        // All games go into one TtkRow with selectedGamePk 0L, the same value removeGameFromList
        // uses for no selection; the error callback is empty, so a failed load leaves itemsList
        // unchanged.
        subscribeDisposing(getOfflineGamesUseCase.execute(),
            { games ->
                itemsList.postValue(
                    LibraryListParams(
                        listOf(
                            TtkRow(
                                content = games
                            )
                        ),
                        0L
                    )
                )
            },
            { }
        )
    }

    override fun startGame(albumStore: AlbumStore) {
        // The boolean in PreparedItemParams comes from which callback fires: success gives true,
        // and any error, not only a missing slide, gives false.
        subscribeDisposing(
            isLastSlideLocallyExistUseCase.execute(
                IsLastSlideLocallyExistUseCase.Params(albumStore.album.pk)
            ), { preparedItem.postValue(LibraryVm.PreparedItemParams(albumStore, true)) },
            { preparedItem.postValue(LibraryVm.PreparedItemParams(albumStore, false)) }
        )
    }

    override fun verifyPremiumUser(onPremiumUserIdentified: () -> Unit) {
        // Only a successful lookup reaches navigateToOfferDestination, which also receives the
        // premium callback; errors post nothing.
        subscribeDisposing(getStoredOfferPageDestinationUseCase.execute(),
            { destination -> navigateToOfferDestination(destination, onPremiumUserIdentified) },
            {}
        )
    }

    override fun toggleEditMode() {
        // A missing value counts as false, so the first toggle posts true.
        editModeState.postValue(!(editModeState.value ?: false))
    }

    override fun removeGameFromList(pk: Long) {
        // Only the first row is edited, and nothing is posted when there is no list or row. For
        // example, with game 5 selected, removing 5 resets selection to 0L, while removing 3 keeps
        // 5.
        itemsList.value?.list?.getOrNull(0)?.let { row ->
            val content = row.content?.toMutableList()
                ?.apply { removeAll { it.albumStorePk == pk } }
            // The removed game can no longer stay selected
            val selectedGamePk = itemsList.value?.selectedGamePk?.takeIf { it != pk } ?: 0L

            itemsList.postValue(
                LibraryListParams(
                    listOf(TtkRow(content = content)),
                    selectedGamePk
                )
            )
        }
    }

    /**
     * The spinner is shown first and is hidden only once app preparation succeeds or fails.
     */
    override fun loadRequiredAppData(tag: String) {
        spinnerVisible.postValue(
            SpinnerModeParams(
                SpinnerMode.Visible
            )
        )

        // The fresh-install result feeds PrepareAppUseCase, so preparation starts only after this
        // check succeeds.
        subscribeDisposing(checkFreshInstallUseCase.execute(),
            { isFreshInstall ->
                subscribeDisposing(prepareAppUseCase.execute(
                    PrepareAppUseCase.Params(
                        tag = tag,
                        deepLinkParams = DeepLinkType.NoDeepLink,
                        freshInstall = isFreshInstall
                    )
                ),
                    { action ->
                        spinnerVisible.postValue(
                            SpinnerModeParams(
                                SpinnerMode.Gone
                            )
                        )

                        // Navigate posts its direction at once, Complete moves on to finishing
                        // onboarding, and other results post nothing.
                        when (action) {
                            is Navigate -> appDestinationLoaded.postValue(action.direction)
                            Complete -> {
                                subscribeDisposing(finishOnboardingUseCase.execute(DeepLinkType.NoDeepLink),
                                    { nextAction ->
                                        when (nextAction) {
                                            is Navigate -> appDestinationLoaded.postValue(nextAction.direction)
                                            // If onboarding also reports Complete, there is no
                                            // direction to follow, so the global action to the
                                            // market fragment is posted instead.
                                            Complete -> appDestinationLoaded.postValue(
                                                MainNavGraphDirections
                                                    .actionGlobalMarketFragment()
                                            )
                                            else -> Unit
                                        }
                                    },
                                    {}
                                )
                            }
                            else -> Unit
                        }
                    },
                    {
                        // When preparation fails, the spinner is hidden and no destination is
                        // posted.
                        spinnerVisible.postValue(
                            SpinnerModeParams(
                                SpinnerMode.Gone
                            )
                        )
                    }
                )
            },
            {}
        )
    }
}
