/*
 * Fetches the repository's log text as a single-value stream and needs no parameters from the
 * caller.
 */
package alvovan.kids.learning.games.feature.logger.usecase

import android.text.SpannableString

import com.alvovan.lib.feature.core.NoParametersBaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.LoggerRepository

class GetLogsUseCase(
    private val repository: LoggerRepository,
) : NoParametersBaseUseCase<SpannableString> {
    override fun execute(): Single<SpannableString> {
        // The repository call runs on the IO scheduler and the result is delivered on the Android
        // main thread, so a subscriber can write it straight into a view.
        return repository.getLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
