/*
 * Runs GetKSessionUseCase against a MockWebServer that stands in for the video gateway and checks
 * which KSessionResult each answer becomes. The dispatcher chooses the answer from the bearer
 * header and the last path segment. StreamCore.init is given the server URL and a token supplier
 * that reads the mutable token field, so changing that field changes the header sent on the next
 * call.
 */
package com.cysanix.video.streamamg.core

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.video.streamamg.core.domain.models.KSessionErrorCode
import com.cysanix.video.streamamg.core.domain.models.KSessionException
import com.cysanix.video.streamamg.core.domain.usecase.GetKSessionUseCase
import com.cysanix.video.streamamg.core.domain.usecase.KSessionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The video gateway session is the stream's entitlement check: each answer becomes its result. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class GetKSessionUseCaseTest {

    private val server = MockWebServer()
    /**
     * Setting this to null before the last call makes that request go without the expected header.
     */
    private var token: String? = "fan"

    @After
    fun stop() = server.shutdown()

    @Test
    fun mapsEachGatewayAnswerToItsResult() = runBlocking {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The entry id is the last path segment, e.g. "free" from
                // /video-gateway/v1/club/session/free.
                val entry = request.path!!.substringAfterLast('/')
                val error = when {
                    // The header is checked first, so a missing token gives
                    // authentication_required for any entry, even "free".
                    request.getHeader("Authorization") != "Bearer fan" -> "authentication_required"
                    entry == "premium" -> "incorrect_entitlement"
                    entry == "broken" -> "server_error"
                    else -> return MockResponse().setBody("""{"data":"ks-$entry"}""")
                }
                return MockResponse().setResponseCode(403).setBody("""{"error":{"code":"$error"}}""")
            }
        }
        // Unconfined dispatchers run the use case's work in the calling thread until its first
        // suspension, which keeps it inside runBlocking.
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        StreamCore.init(
            ApplicationProvider.getApplicationContext(), "club", 7, false, dispatchers, { token },
            server.url("/video-gateway/").toString(),
        )
        val getKSession = GetKSessionUseCase(dispatchers, StreamCore.videoGatewayDataSource)

        assertEquals(KSessionResult.ValidKSession("ks-free"), getKSession("free"))
        // takeRequest returns the first recorded request, the "free" call; "club" in the path
        // comes from StreamCore.init.
        assertEquals("/video-gateway/v1/club/session/free", server.takeRequest().path)
        assertTrue(getKSession("premium") is KSessionResult.Error.EntitlementRequired)
        val unknown = getKSession("broken") as KSessionResult.Error.Unknown
        // server_error has no result of its own: it falls to Unknown, with a KSessionException
        // whose code is UNKNOWN.
        assertEquals(KSessionErrorCode.UNKNOWN, (unknown.exception as KSessionException).code)
        token = null
        assertTrue(getKSession("free") is KSessionResult.Error.AuthRequired)
    }
}
