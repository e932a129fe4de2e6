/*
 * Hands a list of TtkRow values to the library repository's storeAlbums. The work is subscribed on
 * the io scheduler and observed on the main thread, and the Single emits whatever value the
 * repository returns.
 */
package alvovan.kids.learning.games.feature.core.usecase

import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StoreAlbumsUseCase(private val libraryRepository: LibraryRepository) : BaseUseCase<List<TtkRow>, Any> {
    class Params(val list: List<TtkRow>)

    override fun execute(values: List<TtkRow>): Single<Any> =
        libraryRepository.storeAlbums(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
