// Stand-in for StreamPlay of the StreamAMG "streamapi_streamplay" SDK, which no registry serves: runs
// a fixtures search against the StreamPlay server (StreamPlayCall.baseUrl) and hands the decoded
// fixtures, or an error with the HTTP status, to the callback on OkHttp's thread.
package com.streamamg.streamapi_streamplay

import com.streamamg.streamapi_streamplay.models.StreamAPIError
import com.streamamg.streamapi_streamplay.models.StreamPlayRequest
import com.streamamg.streamapi_streamplay.models.StreamPlayResponse
import com.streamamg.streamapi_streamplay.network.StreamPlayCall
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class StreamPlay {

    fun callAPI(
        request: StreamPlayRequest,
        callback: (response: StreamPlayResponse?, error: StreamAPIError?) -> Unit
    ) {
        val httpRequest = Request.Builder().url(StreamPlayCall.fixturesUrl(request)).build()
        StreamPlayCall.client.newCall(httpRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback(null, StreamAPIError(null, e.message))
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.use {
                    val body = it.body?.string()
                    if (!it.isSuccessful || body == null) {
                        return@use StreamAPIError(it.code, it.message)
                    }
                    runCatching {
                        StreamPlayCall.json.decodeFromString(StreamPlayResponse.serializer(), body)
                    }.getOrElse { error -> StreamAPIError(it.code, error.message) }
                }
                when (result) {
                    is StreamPlayResponse -> callback(result, null)
                    else -> callback(null, result as StreamAPIError)
                }
            }
        })
    }
}
