package com.cysanix.notification.tags.core.data.api

import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface TagsService {
    /** Creates the device or updates it, setting the given tags and keeping the others. */
    @PUT("devices/{deviceId}")
    suspend fun upsertDevice(@Path("deviceId") deviceId: String, @Body body: ApiDevice): Response<ApiDevice>

    @GET("devices/{deviceId}")
    suspend fun getDevice(@Path("deviceId") deviceId: String): Response<ApiDevice>
}

@Serializable
internal data class ApiDevice(
    val provider: String? = null,
    val providerId: String? = null,
    val tags: List<ApiTag> = emptyList(),
)

/** Values travel as text: "true", "false" or any other text. */
@Serializable
internal data class ApiTag(val name: String, val value: String?, val expiresAt: String? = null)
