/*
 * Fetches Socials for the given Long from the repository. The request runs on the io scheduler,
 * and its result or error is emitted on the Android main thread.
 */
package com.alvovan.lib.repository.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.entities.Socials

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetSocialsUseCase(private val repository: LibraryRepository) : BaseUseCase<Long, Socials> {
    override fun execute(values: Long): Single<Socials> {
        return repository.getSocials(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
