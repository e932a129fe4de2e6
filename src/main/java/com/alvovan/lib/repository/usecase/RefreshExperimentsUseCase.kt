/*
 * Asks the repository to refresh experiments with the given flag. The work runs on the io
 * scheduler, and its untyped result is delivered on the Android main thread.
 */
package com.alvovan.lib.repository.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RefreshExperimentsUseCase(private val repository: LibraryRepository) : BaseUseCase<Boolean, Any> {
    override fun execute(values: Boolean): Single<Any> {
        return repository.refreshExperiments(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
