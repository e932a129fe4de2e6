/*
 * Contract for asynchronously loading logs as styled text.
 */
package alvovan.kids.learning.games.data.source

import android.text.SpannableString
import io.reactivex.Single

interface LoggerDataSource {

    fun getLogs() : Single<SpannableString>
}
