package alvovan.kids.learning.games

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import stubserver.StubServer
import java.net.BindException
import java.nio.file.Paths

/**
 * The app server's stand-in, on the port of the app's own setting (`flavor_deep_link_http_host`).
 * Its certificate is the one the JVM trusts (surefire's argLine). [reset] lets the next test start
 * a fresh one, so that what one test sends (reports, sessions) does not reach the next.
 */
object TestServer {
    private val password = "changeit".toCharArray()
    private var running: StubServer? = null

    val server: StubServer
        get() = running ?: start().also { running = it }

    fun reset() {
        running?.stop()
        running = null
    }

    private fun start(): StubServer {
        val dir = Paths.get(System.getProperty("stubserver.dir", "target/stubserver"))
        val keyStore = StubServer.keyStore(dir, password)
        val host = ApplicationProvider.getApplicationContext<Context>().getString(R.string.flavor_deep_link_http_host)
        var attempt = 0
        while (true) {
            try {
                return StubServer.start(host.substringAfter(':').toInt(), Paths.get("stubs/server/data"), keyStore, password)
            } catch (e: BindException) {
                // another build on this machine holds the port: wait for it
                if (++attempt > 900) throw e
                Thread.sleep(1000)
            }
        }
    }
}
