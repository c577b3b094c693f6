/*
 * Holds a call-to-action: title, button link, and optional image and icon URLs.
 */
package com.cysanix.football.burnley.bridge.entities

data class BridgeCallToAction(
    val buttonTitle: String,
    val buttonUrl: String,
    val imageUrl: String?,
    val iconUrl: String?,
    val title: String
)
