/*
 * Serializable model holding one error code string, decoded as the nested error object of
 * ApiKSessionErrorResponse.
 */
package com.cysanix.video.streamamg.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiKSessionError(
    val code: String
)
