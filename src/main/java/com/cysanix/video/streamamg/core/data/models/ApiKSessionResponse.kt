package com.cysanix.video.streamamg.core.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing a K session response.
 *
 * @property session The session value, read from the "data" field
 */
@Serializable
data class ApiKSessionResponse(
    @SerialName("data")
    val session: String
)
