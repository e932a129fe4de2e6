/*
 * Turns the repository's connection stream into a use case without parameters that subscribes on
 * the IO scheduler and emits each Boolean on the Android main thread.
 */
package com.alvovan.lib.player.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.NoParametersBaseObservableUseCase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetConnectionUseCase(private val repository: LibraryRepository) :
    NoParametersBaseObservableUseCase<Boolean> {

    override fun execute(): Observable<Boolean> {
        return repository.getConnection()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
