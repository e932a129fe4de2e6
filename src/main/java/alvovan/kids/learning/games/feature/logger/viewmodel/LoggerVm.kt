/*
 * Base view model holding styled log text in LiveData; subclasses decide how fetchLogs fills it.
 */
package alvovan.kids.learning.games.feature.logger.viewmodel

import android.text.SpannableString

import androidx.lifecycle.MutableLiveData

import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm

abstract class LoggerVm : ConnectionAwareVm() {

    val logs = MutableLiveData<SpannableString>()

    abstract fun fetchLogs()
}
