/*
 * Serializable holder pairing a call-to-action link with its title.
 */
package com.cysanix.football.burnley.bridge.models

import kotlinx.serialization.Serializable

@Serializable
data class BridgeCtaContent(
    val link: String,
    val title: String
)
