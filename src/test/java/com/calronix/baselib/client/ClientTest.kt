/*
 * Runs the base library's Retrofit clients against a MockWebServer on the loopback address. Client
 * builds plain services for a base URL, and ClientToken's requests also carry the stored token.
 * Before each test the server starts on a free port and the token preference is set to t-1; after
 * each test it shuts down. The tests check request headers and JSON parsing, download progress and
 * cut-off reports, how ClientErrorEncode and ClientLoader turn failures into texts, main-thread
 * delivery through observe, and the request-body builders.
 */
package com.calronix.baselib.client

import android.os.Build
import android.os.Looper
import com.brivodex.trackerapp.reminder.AppTest
import com.calronix.baselib.manager.SharedPreferencesManager
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.SocketTimeoutException

/**
 * Receives the JSON bodies of the form {"ml":n}.
 */
class Cup(val ml: Int)

interface CupApi {
    @GET("cup")
    fun cup(): Observable<Cup>

    @Streaming
    @GET("file")
    fun file(): Call<ResponseBody>
}

class CupLoader(private val api: CupApi) : ClientLoader() {
    /**
     * A subclass only to reach observe; errorEncode is also called on it directly.
     */
    fun cup() = observe(api.cup())
}

/** The network client against a MockWebServer on the loopback address. */
class ClientTest : AppTest() {

    private val server = MockWebServer()
    private val url get() = server.url("/").toString()

    @Before
    fun startServer() {
        // Port 0 takes any free port, which is why url is read from the server each time.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        SharedPreferencesManager.putString(SharedPreferencesManager.token, "t-1")
    }

    @After
    fun stopServer() = server.shutdown()

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun RequestBody.text() = Buffer().also { writeTo(it) }.readUtf8()

    @Test
    fun servicesSendTheCommonHeadersParseJsonAndLog() {
        server.enqueue(json("""{"ml":250}"""))
        // blockingFirst waits for the reply, so takeRequest then returns this very request.
        assertEquals(250, Client.INSTANCE.create(url, CupApi::class.java).cup().blockingFirst().ml)
        val plain = server.takeRequest()
        assertEquals("*/*", plain.getHeader("Accept"))
        assertEquals(Build.MODEL, plain.getHeader("phone-model"))

        server.enqueue(json("""{"ml":300}"""))
        assertEquals(300, ClientToken.INSTANCE.create(url, CupApi::class.java).cup().blockingFirst().ml)
        val token = server.takeRequest()
        assertEquals("t-1", token.getHeader("token"))
        // ClientToken sends this Content-Type even on a GET with no body.
        assertEquals("application/json;charset=utf-8", token.getHeader("Content-Type"))
        // The response body is logged under the EasyLog tag.
        assertTrue(ShadowLog.getLogsForTag("EasyLog").any { it.msg.contains("""{"ml":300}""") })
    }

    @Test
    fun aDownloadReportsItsProgressUpToDone() {
        ClientToken.INSTANCE
        // Set after ClientToken.INSTANCE already exists, yet its request carries t-2, so the token
        // is read when a request is made.
        SharedPreferencesManager.putString(SharedPreferencesManager.token, "t-2")
        val clients = listOf<(OnProgressResponseListener) -> CupApi>(
            { Client.INSTANCE.create(url, CupApi::class.java, it) },
            { ClientToken.INSTANCE.create(url, CupApi::class.java, it) })
        for (create in clients) {
            val reports = mutableListOf<Triple<Long, Long, Boolean>>()
            val listener = object : OnProgressResponseListener {
                override fun onResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                    reports += Triple(bytesRead, contentLength, done)
                }

                override fun onError() {}
            }
            // 20000 bytes arrive in more than one read, so the first report is partial and not
            // done, and the last is 20000 of 20000 and done.
            server.enqueue(MockResponse().setBody("x".repeat(20000)))
            assertEquals(20000, create(listener).file().execute().body()!!.bytes().size)
            assertEquals(Triple(20000L, 20000L, true), reports.last())
            assertTrue(reports.first().first < 20000 && !reports.first().third)
        }
        server.takeRequest()
        // The first request, from the plain Client, is discarded; the second came from
        // ClientToken.
        assertEquals("t-2", server.takeRequest().getHeader("token"))
    }

    @Test
    fun aDownloadCutOffMidwayReportsAnError() {
        var errors = 0
        val api = Client.INSTANCE.create(url, CupApi::class.java, object : OnProgressResponseListener {
            override fun onResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean) {}

            override fun onError() {
                errors++
            }
        })
        server.enqueue(MockResponse().setBody("x".repeat(20000)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        // The connection drops inside the body, so bytes() throws IOException and the listener's
        // onError runs exactly once.
        assertThrows(IOException::class.java) { api.file().execute().body()!!.bytes() }
        assertEquals(1, errors)
    }

    @Test
    fun errorsBecomeTheirTexts() {
        val api = Client.INSTANCE.create(url, CupApi::class.java)
        fun failure(response: MockResponse): Throwable {
            server.enqueue(response)
            // Expects exactly one error on the subscription.
            return api.cup().test().errors().single()
        }
        // Starting and stopping a server gives a loopback URL whose port refuses connections.
        val refused = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
        val closedUrl = refused.url("/").toString()
        refused.shutdown()
        // Traced mapping: null and 503 give an empty text, 404 a text with its code, and a JSON
        // array where an object is expected a parse-failure text. A refused connection and a
        // timeout give the same network text. 401 gets a fixed text from ClientErrorEncode but its
        // own message through the loader, 500 gets a service text with its code, and other codes
        // keep their message.
        val errors = listOf(
            null, failure(MockResponse().setResponseCode(404)), failure(MockResponse().setResponseCode(503)),
            failure(json("[250]")), Client.INSTANCE.create(closedUrl, CupApi::class.java).cup().test().errors().single(),
            SocketTimeoutException(), Fault(401, "token expired"), Fault(500, "down"), Fault(418, "teapot")
        )
        val network = "网络中断，请检查您的网络状态"
        assertEquals(listOf("", "无效链接 404", "", "数据解析失败", network, network, "登录失效 401", "服务异常 500", "teapot"),
            errors.map { ClientErrorEncode.instance.errorEncode(it) })
        assertEquals(listOf("", "无效链接 404", "", "数据解析失败", network, network, "token expired", "服务异常 500", "teapot"),
            errors.map { CupLoader(api).errorEncode(it) })
    }

    @Test
    fun observeDeliversOnTheMainThread() {
        server.enqueue(json("""{"ml":100}"""))
        var thread: Thread? = null
        var ml = 0
        // subscribe returns at once, and the loop idles the main looper until the callback has run
        // or 10 seconds have passed.
        CupLoader(Client.INSTANCE.create(url, CupApi::class.java)).cup().subscribe {
            thread = Thread.currentThread()
            ml = it.ml
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (thread == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The value is delivered on the main looper's thread.
        assertSame(Looper.getMainLooper().thread, thread)
        assertEquals(100, ml)
    }

    @Test
    fun bodiesCarryJsonWithNullsOrTheTokenAndTheFile() {
        // A null value is written into the JSON rather than left out.
        val json = Client.INSTANCE.responseBodyFnc(mapOf("cup" to null))
        assertEquals("application/json; charset=utf-8", json.contentType().toString())
        assertEquals("""{"cup":null}""", json.text())

        val file = File.createTempFile("cup", ".txt").apply { writeText("250 ml") }
        val form = Client.INSTANCE.responseBodyFncFile(file.path, "cup.txt").text()
        // The multipart form carries a token part and a file part with the given file name and the
        // file's text.
        assertTrue(form.contains("name=\"token\"") && form.contains("t-1"))
        assertTrue(form.contains("name=\"file\"; filename=\"cup.txt\"") && form.contains("250 ml"))
        // The base request map also holds the stored token.
        assertEquals("t-1", BaseBiz.instances.getBaseRequest()["token"])
    }
}
