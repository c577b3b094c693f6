/*
 * Serializable request body that pairs a provider's name and token with client and device
 * identifiers.
 */
package com.cysanix.fs2.auth.social

import kotlinx.serialization.Serializable

@Serializable
data class SocialLoginPayload(
        val providerName: String,
        val providerToken: String,
        val clientId: String,
        val deviceId: String
)
