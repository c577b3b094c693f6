package com.cysanix.football.burnley.start

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

/**
 * Tells a network callback of the phone's network as it registers, as Android does: Robolectric's
 * shadow keeps it silent, so the app's first requests (the push tags that `App.onCreate` sends) found
 * ICNetwork's interceptor still counting no network. Its network is validated, as WorkManager's CONNECTED
 * constraint asks (Robolectric's is only connected). The start package's robolectric.properties
 * gives it to the start command and the start tests.
 */
@Implements(ConnectivityManager::class)
class PhoneConnectivity : ShadowConnectivityManager() {
    @Implementation
    override fun registerNetworkCallback(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerNetworkCallback(request, callback, handler)
        activeNetwork?.let(callback::onAvailable)
    }

    @Implementation
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? = super.getNetworkCapabilities(network)
        ?.let { NetworkCapabilities.Builder(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build() }
}
