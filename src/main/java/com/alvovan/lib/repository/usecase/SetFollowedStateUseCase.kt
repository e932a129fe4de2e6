/*
 * Sets through the repository whether the user with userPk is followed. The call runs on the io
 * scheduler, and the ignored response is delivered on the Android main thread.
 */
package com.alvovan.lib.repository.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.responses.IgnoredBaseResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SetFollowedStateUseCase(private val repository: LibraryRepository) : BaseUseCase<SetFollowedStateUseCase.Params, IgnoredBaseResponse> {
    /**
     * unfollow defaults to false, so Params(userPk) passes unfollow = false to the repository.
     */
    class Params (
        val userPk: Long,
        val unfollow: Boolean = false
    )

    override fun execute(values: Params): Single<IgnoredBaseResponse> {
        return repository.setFollowedState(values.userPk, values.unfollow)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
