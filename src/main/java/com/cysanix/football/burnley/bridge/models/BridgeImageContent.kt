/*
 * Serializable holder for one image string, which may be null.
 */
package com.cysanix.football.burnley.bridge.models

import kotlinx.serialization.Serializable

@Serializable
data class BridgeImageContent(
    val image: String?
)
