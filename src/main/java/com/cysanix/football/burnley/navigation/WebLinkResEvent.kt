/*
 * Same fields as WebLinkEvent except url is an Int; both tracking extras default to null.
 */
package com.cysanix.football.burnley.navigation

data class WebLinkResEvent(
    val url: Int,
    val trackingName: String,
    val trackingContentDescription: String? = null,
    val trackingContentId: String? = null,
) : MainActivityNavigationEvent
