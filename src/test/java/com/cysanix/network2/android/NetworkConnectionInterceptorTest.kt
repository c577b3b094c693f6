/*
 * Puts NetworkConnectionInterceptor in front of a stub interceptor on an OkHttp client and expects
 * a call to throw the singleton NoNetworkConnectivityException before any network is reported;
 * after a network is reported through the connectivity callbacks, the same call must reach the
 * stub.
 */
package com.cysanix.network2.android

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Requests fail at once while no network is up, and go through once one is. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class NetworkConnectionInterceptorTest {

    @Test
    fun refusesWithNoNetworkAndProceedsOnceOneIsAvailable() {
        val connectivityManager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(ConnectivityManager::class.java)!!
        // The second interceptor returns a local 200 "ok" without calling proceed, so no socket is
        // opened and only the first interceptor decides whether a response comes back.
        val client = OkHttpClient.Builder()
            .addInterceptor(NetworkConnectionInterceptor(connectivityManager))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body("ok".toResponseBody()).build()
            }
            .build()
        val call = { client.newCall(Request.Builder().url("http://localhost/").build()).execute() }

        try {
            call()
            fail("a request went out with no network")
        } catch (e: NoNetworkConnectivityException) {
            // The exception is an object, so the caught instance must be that very one.
            assertSame(NoNetworkConnectivityException, e)
        }

        val network = connectivityManager.activeNetwork!!
        // Hands Robolectric's active network to every callback registered with the connectivity
        // manager, as the system does when a connection comes up.
        shadowOf(connectivityManager).networkCallbacks.forEach { it.onAvailable(network) }
        assertEquals("ok", call().body!!.string())
    }
}
