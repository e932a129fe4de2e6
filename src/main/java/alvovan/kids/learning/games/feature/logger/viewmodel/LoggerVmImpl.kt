/*
 * Fetches logs through the use case at construction and posts results into the inherited logs
 * LiveData; errors are only logged.
 */
package alvovan.kids.learning.games.feature.logger.viewmodel

import alvovan.kids.learning.games.feature.logger.usecase.GetLogsUseCase
import android.util.Log

class LoggerVmImpl(private val getLogsUseCase: GetLogsUseCase) : LoggerVm() {

    init {
        fetchLogs()
    }

    override fun fetchLogs() {
        getLogsUseCase.execute().subscribe(
            { logs.postValue(it) },
            { Log.e("LoggerVmImpl", "Failed to fetch logs", it) }
        )
    }
}
