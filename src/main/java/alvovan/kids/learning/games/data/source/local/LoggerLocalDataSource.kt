/*
 * Builds a plain-text diagnostic report from device and build data and returns it as an
 * already-completed Single.
 */
package alvovan.kids.learning.games.data.source.local

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.DeviceDataUtils
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.server.ServerApiManager
import io.reactivex.Single
import alvovan.kids.learning.games.data.source.LoggerDataSource

class LoggerLocalDataSource() : LoggerDataSource {

    override fun getLogs(): Single<SpannableString> {
        val deviceId = DeviceDataUtils.getDeviceUniqueIdentifier(AlvoVanApplication.getAppContext())
        val presentedLps = SharedPrefManager.getInstance().getString("presented_lps")
        // The report has the device id line, then presented_lps on non-release builds only, then a
        // newline that is always added, so release builds get an empty second line, then the
        // endpoint line.
        var builder: SpannableStringBuilder = SpannableStringBuilder("")
        builder.append(deviceId).append("\n")
        if (AlvoVanApplication.isNonReleaseBuild()) {
            builder.append(presentedLps)
        }
        builder.append("\n")
        builder.append("Target API endpoint: ${ServerApiManager.SERVER_API_PROD}")

        return Single.just(SpannableString.valueOf(builder))
    }
}
