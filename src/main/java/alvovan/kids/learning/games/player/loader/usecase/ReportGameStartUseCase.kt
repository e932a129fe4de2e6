/*
 * Reports a game start by passing the store key and the optional course and curriculum ids to the
 * repository, with the call subscribed on IO and observed on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.responses.IgnoredBaseResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class ReportGameStartUseCase(
    private val repository: GameLoaderRepository) : BaseUseCase<ReportGameStartUseCase.Params, IgnoredBaseResponse> {

    /**
     * Unlike the end report, courseId and curriculumId have no default here, so they must be
     * supplied even when null.
     */
    data class Params(val storePk: Long, val courseId: String?, val curriculumId: String?)

    override fun execute(values: Params): Single<IgnoredBaseResponse> {
        return repository.reportGameStarted(
            storePk = values.storePk,
            courseId = values.courseId,
            curriculumId = values.curriculumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
