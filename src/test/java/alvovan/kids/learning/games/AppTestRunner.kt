package alvovan.kids.learning.games

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubserver.StubServer
import java.lang.reflect.Method
import java.nio.file.Paths

/**
 * Robolectric, set to install the manifest's content providers before Application.onCreate, as
 * the platform does (Firebase and Facebook start from their providers). The certificate of the
 * server stand-in, which the JVM trusts (surefire's argLine), is made before any app starts.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        StubServer.keyStore(Paths.get(System.getProperty("stubserver.dir", "target/stubserver")), "changeit".toCharArray())
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
