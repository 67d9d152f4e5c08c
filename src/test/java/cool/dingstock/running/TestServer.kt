package cool.dingstock.running

import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.net.server.IDrcService
import java.lang.reflect.Proxy
import stubserver.StubServer

/**
 * The server stand-in for the tests, one per sandbox. Net builds its Retrofit once, from the base-URL setting, so
 * the build reserves the port and sets "drc.baseUrl" for the whole test run (pom.xml) before any test starts.
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start(Integer.getInteger("stub.port", 0)).also {
            if (System.getProperty("drc.baseUrl") == null) System.setProperty("drc.baseUrl", it.baseUrl() + "/")
        }
    }

    /** The network gone: a repository whose every request fails. */
    fun offline() = DrcRepository(Proxy.newProxyInstance(IDrcService::class.java.classLoader, arrayOf(IDrcService::class.java)) { _, _, _ ->
        throw IllegalStateException("网络不可用")
    } as IDrcService)
}
