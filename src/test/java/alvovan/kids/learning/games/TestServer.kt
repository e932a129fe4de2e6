package alvovan.kids.learning.games

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import stubserver.StubServer
import java.net.BindException
import java.nio.file.Paths

/**
 * The app server's stand-in, started once for the test JVM on the port of the app's own setting
 * (`flavor_deep_link_http_host`). Its certificate is the one the JVM trusts (surefire's argLine).
 */
object TestServer {
    private val password = "changeit".toCharArray()

    val server: StubServer by lazy {
        val dir = Paths.get(System.getProperty("stubserver.dir", "target/stubserver"))
        val keyStore = StubServer.keyStore(dir, password)
        val host = ApplicationProvider.getApplicationContext<Context>().getString(R.string.flavor_deep_link_http_host)
        var attempt = 0
        while (true) {
            try {
                return@lazy StubServer.start(host.substringAfter(':').toInt(), Paths.get("stubs/server/data"), keyStore, password)
            } catch (e: BindException) {
                // another build on this machine holds the port: wait for it
                if (++attempt > 900) throw e
                Thread.sleep(1000)
            }
        }
        error("unreachable")
    }
}
