// Stand-in for StreamPlayCall of the StreamAMG "streamapi_streamplay" SDK, which no registry serves.
// It talks to the StreamPlay server at baseUrl, which the app sets from its streamplay_base_url
// setting (the replacement server on this machine):
//   GET {baseUrl}fixtures?partner=..&sport=..[&optaFixtureId=..]  ->  {"fixtures": [FixturesModel]}
//   GET {isLiveUrl} (resolved against baseUrl)                      ->  {"isLive": true|false}
package com.streamamg.streamapi_streamplay.network

import com.streamamg.streamapi_streamplay.models.StreamPlayRequest
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object StreamPlayCall {

    /** Set by the app's StreamPlay.init; must end with "/". */
    lateinit var baseUrl: String

    internal val client = OkHttpClient()

    internal val json = Json { ignoreUnknownKeys = true }

    /** Built on each read, so that it follows the current [baseUrl]. */
    val streamPlayIsLiveAPI: StreamPlayIsLiveAPI
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(StreamPlayIsLiveAPI::class.java)

    internal fun fixturesUrl(request: StreamPlayRequest): HttpUrl =
        baseUrl.toHttpUrl().newBuilder().addPathSegment("fixtures").apply {
            request.query.forEach { (key, value) -> addQueryParameter(key, value) }
        }.build()
}
