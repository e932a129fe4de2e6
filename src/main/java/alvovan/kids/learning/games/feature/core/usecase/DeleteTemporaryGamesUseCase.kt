/*
 * Deletes temporary games through the library repository. The Single does the work on the RxJava
 * io scheduler and emits on the Android main thread, and nothing runs until it is subscribed.
 */
package alvovan.kids.learning.games.feature.core.usecase

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.feature.core.NoParametersBaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteTemporaryGamesUseCase(private val repository: LibraryRepository) : NoParametersBaseUseCase<Any> {
    override fun execute(): Single<Any> =
        repository.deleteTemporaryGames()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
