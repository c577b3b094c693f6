/*
 * OkHttp interceptor that counts available networks through a ConnectivityManager callback
 * registered at construction. It throws NoNetworkConnectivityException instead of sending a
 * request when that count is zero.
 */
package com.cysanix.network2.android

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(connectivityManager: ConnectivityManager) : Interceptor {

    /**
     * Holds a count rather than a flag because several networks can be up at once: two onAvailable
     * then one onLost leaves 1, still connected.
     */
    private val connectionCount = AtomicInteger(0)
    private val isConnected
        get() = connectionCount.get() > 0

    /**
     * Until the first onAvailable callback arrives, the count is 0, so requests made in that
     * window are rejected.
     */
    init {
        registerNetworkCallback(connectivityManager)
    }

    @Suppress("DEPRECATION")
    private fun registerNetworkCallback(connectivityManager: ConnectivityManager) =
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    connectionCount.incrementAndGet()
                }

                override fun onLost(network: Network) {
                    connectionCount.decrementAndGet()
                }
            }
        )

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // Thrown before chain.proceed, so no network call is attempted.
        if (!isConnected) throw NoNetworkConnectivityException

        // The request is rebuilt without changes before being passed on.
        val builder = chain.request().newBuilder()

        return chain.proceed(builder.build())
    }

}
