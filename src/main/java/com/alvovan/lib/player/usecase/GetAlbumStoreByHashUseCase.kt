/*
 * Wraps the repository's album store lookup by album hash as a use case that callers run with a
 * Params holding that hash.
 */
package com.alvovan.lib.player.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.entities.AlbumStore

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetAlbumStoreByHashUseCase(private val repository: LibraryRepository) :
    BaseUseCase<GetAlbumStoreByHashUseCase.Params, AlbumStore> {

    class Params(val albumHash: String)

    override fun execute(values: Params): Single<AlbumStore> {
        /**
         * The lookup runs on the IO scheduler, and its result or error is delivered on the Android
         * main thread, so subscribers may update views.
         */
        return repository.getAlbumStore(values.albumHash)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
