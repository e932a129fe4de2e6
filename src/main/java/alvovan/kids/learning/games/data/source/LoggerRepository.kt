/*
 * Passes log requests straight to the local source, adding no caching or transformation.
 */
package alvovan.kids.learning.games.data.source

import android.text.SpannableString
import io.reactivex.Single

class LoggerRepository(private val localDataSource: LoggerDataSource) : LoggerDataSource {

    override fun getLogs() : Single<SpannableString> {
        return localDataSource.getLogs()
    }
}
