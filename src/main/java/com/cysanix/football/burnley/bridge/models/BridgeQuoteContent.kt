/*
 * Holds a serializable quote, whose author and text may each be null.
 */
package com.cysanix.football.burnley.bridge.models

import kotlinx.serialization.Serializable

@Serializable
data class BridgeQuoteContent(val author: String?, val text: String?)
