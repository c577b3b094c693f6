/*
 * Carries a URL string plus tracking fields, whose description and content id default to null.
 */
package com.cysanix.football.burnley.navigation

data class WebLinkEvent(
    val url: String,
    val trackingName: String,
    val trackingContentDescription: String? = null,
    val trackingContentId: String? = null,
) : MainActivityNavigationEvent
