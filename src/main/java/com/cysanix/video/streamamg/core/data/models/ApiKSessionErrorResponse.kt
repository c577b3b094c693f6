/*
 * Wraps ApiKSessionError under the JSON key "error", so the code string is read from error.code.
 */
package com.cysanix.video.streamamg.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiKSessionErrorResponse(
    val error: ApiKSessionError
)
