package com.cysanix.network2.android

import java.io.IOException

/** Thrown by [NetworkConnectionInterceptor] when no network is up, before a request is sent. */
object NoNetworkConnectivityException : IOException("No network connection") {
    private fun readResolve(): Any = NoNetworkConnectivityException
}
