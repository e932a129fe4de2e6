/*
 * Sends a game-end report to the repository, forwarding every field of Params unchanged, and
 * returns the repository's response as a Single observed on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.responses.IgnoredBaseResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class ReportGameEndUseCase(
    private val repository: GameLoaderRepository
) : BaseUseCase<ReportGameEndUseCase.Params, IgnoredBaseResponse> {

    /**
     * courseId and curriculumId default to null and may be left out; every other field has no
     * default, so when they are omitted skipGame must be passed by name.
     */
    data class Params(
        val pk: Long,
        val uniqueId: String,
        val userId: Int,
        val deviceId: String,
        val version: Int,
        val report: String,
        val courseId: String? = null,
        val curriculumId: String? = null,
        val skipGame: Boolean,
    )

    /**
     * Arguments are passed by name, so a reordering of the repository's parameters cannot swap
     * same-typed fields such as uniqueId and deviceId.
     */
    override fun execute(values: Params): Single<IgnoredBaseResponse> =
        repository.reportGameEnded(
            pk = values.pk,
            uniqueId = values.uniqueId,
            userId = values.userId,
            deviceId = values.deviceId,
            version = values.version,
            report = values.report,
            courseId = values.courseId,
            curriculumId = values.curriculumId,
            skipGame = values.skipGame
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
