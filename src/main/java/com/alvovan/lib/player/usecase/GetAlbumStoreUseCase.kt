/*
 * Wraps the repository's album store lookup by numeric store pk as a use case, the key-based
 * counterpart of the hash lookup.
 */
package com.alvovan.lib.player.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.entities.AlbumStore

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetAlbumStoreUseCase(private val repository: LibraryRepository) :
    BaseUseCase<GetAlbumStoreUseCase.Params, AlbumStore> {

    class Params(val storePk: Long)

    override fun execute(values: Params): Single<AlbumStore> {
        /**
         * The request runs on the IO scheduler, and the single result or error arrives on the main
         * thread.
         */
        return repository.getAlbumStore(values.storePk)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
