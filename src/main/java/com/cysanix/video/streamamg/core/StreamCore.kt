/*
 * Sets up video streaming. init stores the client id, partner id, dispatchers and an auth-token
 * callback. It then builds a Retrofit service for the video gateway, wraps it in a repository
 * exposed as videoGatewayDataSource, and initialises the streaming SDK for staging or production.
 * The notNull delegates throw if read before init, so init must run before any other member is
 * used. handleAuthTokenRequest runs the stored callback on the IO dispatcher and returns its token
 * string, or null.
 */
package com.cysanix.video.streamamg.core

import android.content.Context
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.network2.core.ICNetwork
import com.cysanix.network2.core.utils.getTokenString
import com.cysanix.video.streamamg.core.data.VideoGatewayRepository
import com.cysanix.video.streamamg.core.data.VideoGatewayService
import com.cysanix.video.streamamg.core.domain.VideoGatewayDataSource
import com.streamamg.streamapi_core.StreamAMGSDK
import com.streamamg.streamapi_core.constants.StreamAPIEnvironment
import kotlin.properties.Delegates
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

object StreamCore {

    var videoGatewayDataSource: VideoGatewayDataSource by Delegates.notNull()
        private set
    /**
     * Supplies the raw value that handleAuthTokenRequest converts with getTokenString.
     */
    internal var authTokenHandler: (suspend () -> String?) by Delegates.notNull()
        private set
    var dispatchers: CoroutineDispatchers by Delegates.notNull()
        private set
    private var clientId: String by Delegates.notNull()
    var partnerId: Int by Delegates.notNull()
        private set

    const val VIDEO_GATEWAY_BASE_URL_STAGE =
        "https://feeds.provider.example/provider/stream-video-gateway-stage/"
    const val VIDEO_GATEWAY_BASE_URL = "https://feeds.provider.example/provider/stream-video-gateway/"

    /**
     * The gateway base URL defaults from isStaging but can be passed explicitly. The SDK
     * environment always follows isStaging, even when a custom URL is given.
     */
    fun init(
        context: Context,
        clientId: String,
        partnerId: Int,
        isStaging: Boolean,
        dispatchers: CoroutineDispatchers,
        authTokenHandler: suspend () -> String?,
        videoGatewayBaseUrl: String =
            if (isStaging) VIDEO_GATEWAY_BASE_URL_STAGE else VIDEO_GATEWAY_BASE_URL
    ) {
        this.clientId = clientId
        this.partnerId = partnerId
        this.authTokenHandler = authTokenHandler
        this.dispatchers = dispatchers
        // The repository needs this service and the client id, so it is built only after both are
        // available.
        val videoGatewayService = getVideoGatewayService(videoGatewayBaseUrl)
        videoGatewayDataSource = VideoGatewayRepository(dispatchers, videoGatewayService, clientId)
        initStreamAMGSDK(context, isStaging)
    }

    suspend fun handleAuthTokenRequest(): String? {
        return withContext(dispatchers.io) {
            // Any exception thrown by the callback or by getTokenString becomes null instead of
            // reaching the caller.
            runCatching {
                authTokenHandler.invoke()?.getTokenString()
            }.getOrNull()
        }
    }

    private fun getVideoGatewayService(baseUrl: String): VideoGatewayService {
        // Reuses ICNetwork's default HTTP client and converter factory, so gateway calls share
        // that client's configuration.
        val client = ICNetwork.defaultClient
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ICNetwork.converterFactory)
            .build()
        return retrofit.create(VideoGatewayService::class.java)
    }

    private fun initStreamAMGSDK(context: Context, isStaging: Boolean) {
        StreamAMGSDK.getInstance().initialise(
            context = context,
            environment = if (isStaging) {
                StreamAPIEnvironment.STAGING
            } else {
                StreamAPIEnvironment.PRODUCTION
            }
        )
    }
}
