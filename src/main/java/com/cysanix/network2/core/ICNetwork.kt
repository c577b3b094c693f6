package com.cysanix.network2.core

import android.content.Context
import android.net.ConnectivityManager
import com.cysanix.network2.android.NetworkConnectionInterceptor
import com.cysanix.utils.json.defaultKtParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The HTTP client and JSON converter that every Retrofit service of the app is built with. */
object ICNetwork {

    var defaultClient: OkHttpClient = OkHttpClient()
        private set

    val converterFactory: Converter.Factory = defaultKtParser.asConverterFactory("application/json".toMediaType())

    /** Makes requests fail fast with NoNetworkConnectivityException while the device is offline. */
    fun init(context: Context) {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        defaultClient = OkHttpClient.Builder()
            .addInterceptor(NetworkConnectionInterceptor(connectivityManager))
            .build()
    }
}
