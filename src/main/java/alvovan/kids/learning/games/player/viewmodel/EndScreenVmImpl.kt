/*
 * Fetches an album's progress and posts one averaged score to scoreEvent. It falls back to 33 when
 * the load fails or the average cannot be rounded.
 */
package alvovan.kids.learning.games.player.viewmodel

import kotlin.math.roundToInt
import alvovan.kids.learning.games.player.loader.usecase.GetAlbumProgressUseCase

class EndScreenVmImpl(val getAlbumProgressUseCase: GetAlbumProgressUseCase) : EndScreenVm() {

    override fun loadScore(pk: Long) {
        getAlbumProgressUseCase.execute(GetAlbumProgressUseCase.Params(pk)).subscribeDisposing(
            onSuccess = {
                scoreEvent.postValue(try {
                    (it.sumOf { 
                        // Total slide score is divided by total activity count and rounded, so
                        // 170.0 over 2 activities gives 85. An empty list gives 0/0, which is NaN,
                        // and roundToInt rejects NaN with IllegalArgumentException.
                        slideScore -> slideScore.slideScore }/it.sumOf {
                        slideScore -> slideScore.activityCount }).roundToInt()
                }
                catch (e: IllegalArgumentException){
                    33
                })
            },
            onError = {
                scoreEvent.postValue(33)
            })
    }

}
