// Stand-in for StreamPlayIsLiveAPI of the StreamAMG "streamapi_streamplay" SDK, which no registry
// serves: asks an entry's "is live" address (MediaDataModel.isLiveUrl).
package com.streamamg.streamapi_streamplay.network

import com.streamamg.streamapi_streamplay.models.IsLiveModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface StreamPlayIsLiveAPI {
    @GET
    fun getIsLive(@Url url: String): Call<IsLiveModel>
}
