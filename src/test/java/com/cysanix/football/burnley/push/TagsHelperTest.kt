package com.cysanix.football.burnley.push

import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.auth2.core.ICAuth
import com.cysanix.fs2.auth.AuthService
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.fs2.auth.social.SocialLoginService
import com.cysanix.network2.core.ICNetwork
import com.cysanix.notification.tags.core.ICNotificationTagsCore
import com.cysanix.notification.tags.core.NotificationTagsCredentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** On start the device gets the club's alert tags and the fan's sign-in id, from an anonymous token. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class TagsHelperTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun jwt(subject: String): String {
        fun encode(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return encode("""{"alg":"none"}""") + "." + encode("""{"sub":"$subject","authorities":["ROLE_ANONYMOUS_*"]}""") + ".sig"
    }

    @Test
    fun sendsTheDefaultTagsAndTheFanscoreId() = runBlocking {
        val deviceTags = JSONObject()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                return when {
                    request.path == "/auth/oauth/token" && "grant_type=anonymous" in body ->
                        MockResponse().setBody("""{"access_token":"${jwt("fan-42")}","refresh_token":"r1"}""")
                    request.path == "/auth/oauth/token" ->
                        MockResponse().setResponseCode(400).setBody("""{"error":{"code":"invalid_grant"},"message":"No session"}""")
                    request.method == "PUT" && request.path!!.startsWith("/tags/devices/") -> synchronized(deviceTags) {
                        val sent = JSONObject(body).getJSONArray("tags")
                        for (i in 0 until sent.length()) deviceTags.put(sent.getJSONObject(i).getString("name"), sent.getJSONObject(i))
                        val all = JSONArray().apply { deviceTags.keys().forEach { put(deviceTags.get(it)) } }
                        MockResponse().setBody(JSONObject().put("tags", all).toString())
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        ICNetwork.init(context)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        ICNotificationTagsCore.init(context, NotificationTagsCredentials("key", "realm", "app"), server.url("/tags/").toString())
        ICAuth.init(context, dispatchers)
        val retrofit = Retrofit.Builder().baseUrl(server.url("/auth/")).addConverterFactory(ICNetwork.converterFactory).build()
        val provider = FanscoreAuthProvider(
            retrofit.create(AuthService::class.java), retrofit.create(SocialLoginService::class.java), "club", "device-1", dispatchers,
        )
        ICAuth.setProviders(provider, emptyMap())

        TagsHelper(ICNotificationTagsCore.getTagsMediator(), dispatchers).sendCustomTags()

        withTimeout(10_000) { while (synchronized(deviceTags) { deviceTags.length() } < 9) delay(20) }
        assertEquals("fan-42", deviceTags.getJSONObject("fsId").getString("value"))
        assertEquals("true", deviceTags.getJSONObject("goalAlert").getString("value"))
    }
}
