/*
 * Relays player events to observers through LiveEvent fields, and most methods only post their
 * argument to the matching event. The store-backed calls run use cases through subscribeDisposing
 * from RxDisposingVm and post the outcome. getSocials has three outcomes: socials are hidden when
 * offline or on the current user's own album, socials are fetched while a spinner shows, or a
 * fallback is posted on failure.
 */
package com.alvovan.lib.activities

import com.alvovan.lib.common.RxDisposingVm
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.player.usecase.GetAlbumStoreUseCase
import com.alvovan.lib.repository.usecase.GetSocialsUseCase
import com.alvovan.lib.repository.usecase.SetFollowedStateUseCase
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.Socials
import com.alvovan.lib.utils.LiveEvent
import com.alvovan.lib.utils.SingleLiveEvent
import io.reactivex.Single

class PlayerActionsVm(
        private val getAlbumStoreUseCase: GetAlbumStoreUseCase,
        private val getSocialsUseCase: GetSocialsUseCase,
        private val setFollowedStateUseCase: SetFollowedStateUseCase

) : RxDisposingVm() {

    val downloadStartedAction = LiveEvent<Long>()
    val gameDownloadedAction = LiveEvent<Long>()
    val playNextAction = LiveEvent<Any>()
    val replayAction = LiveEvent<Any>()
    val gameCompleted = LiveEvent<GameEndReason>()
    val playedGameAction = LiveEvent<PlayedGame>()
    val shareGameEvent = LiveEvent<AlbumStore>()
    val updateSocialsEvent = LiveEvent<UpdateSocialsParams>()
    val showSpinnerEvent = LiveEvent<SpinnerMode>()
    val playerCloseAction = SingleLiveEvent<GameEndReason>()
    val isPlayerRanAction = LiveEvent<Boolean>()

    /**
     * Wall-clock milliseconds of the last setAreaTapped call; it stays 0 until the first tap.
     */
    var gameClosedTime: Long = 0

    fun downloadStarted(albumPk: Long) {
        downloadStartedAction.postValue(albumPk)
    }

    fun gameDownLoaded(storePk: Long) {
        gameDownloadedAction.postValue(storePk)
    }

    fun setPlayerRunning(isRunning: Boolean) {
        isPlayerRanAction.postValue(isRunning)
    }

    fun closePlayer(reason: GameEndReason) {
        playerCloseAction.postValue(reason)
    }

    fun playedGame(playedGame: PlayedGame) {
        playedGameAction.postValue(playedGame)
    }

    fun setAreaTapped(){

        gameClosedTime = System.currentTimeMillis()
    }

    fun shareGame(storePk: Long) {
        subscribeDisposing(getAlbumStoreUseCase.execute(GetAlbumStoreUseCase.Params(storePk)),
                { storeAlbum ->
                    shareGameEvent.postValue(storeAlbum)
                }
        )
    }

    fun getSocials(storePk: Long) {
        // When offline, it reports hidden socials at once and skips the store lookup.
        if (!RequestsManager.getInstance().isConnectedToInternet) {
            updateSocialsEvent.postValue(UpdateSocialsParams(hideSocials = true))
            return
        }
        subscribeDisposing(getAlbumStoreUseCase.execute(GetAlbumStoreUseCase.Params(storePk))
                .flatMap { storeEntity ->
                    val user = storeEntity.album.fields.user
                    // A missing user becomes 0, so the ownership check compares against the string
                    // "0".
                    val userPk = user?.userPk ?: 0L
                    // No socials are shown for the current user's own game
                    if ((LoginManager.getInstance().currentUserPK
                                    ?: "") == userPk.toString()) {
                        Single.just(UpdateSocialsParams(hideSocials = true))
                    } else {
                        // The spinner is shown only on this branch, but both callbacks post Gone,
                        // so the own-album path posts Gone without a prior Visible.
                        showSpinnerEvent.postValue(SpinnerMode.Visible)
                        getSocialsUseCase.execute(storePk)
                                .map { socials -> UpdateSocialsParams(socials, userPk = userPk) }
                    }
                },
                { params ->
                    showSpinnerEvent.postValue(SpinnerMode.Gone)
                    updateSocialsEvent.postValue(params)
                },
                {
                    showSpinnerEvent.postValue(SpinnerMode.Gone)
                    // On failure the socials are not hidden; the params carry a
                    // default-constructed Socials and userPk 0.
                    updateSocialsEvent.postValue(UpdateSocialsParams(hideSocials = false))
                })
    }

    fun setFollowed(userPk: Long, isFollowed: Boolean) {
        // The use case gets the negated flag, so isFollowed true becomes Params(userPk, false).
        subscribeDisposing(setFollowedStateUseCase.execute(SetFollowedStateUseCase.Params(userPk, !isFollowed)))
    }

    /**
     * The defaults describe a visible socials block, where userPk 0 matches the fallback used for
     * a missing owner.
     */
    class UpdateSocialsParams(val socials: Socials = Socials(),
                              val hideSocials: Boolean = false,
                              val userPk: Long = 0)

    fun gameCompleted(it: GameEndReason) {
        gameCompleted.postValue(it)
    }
}
