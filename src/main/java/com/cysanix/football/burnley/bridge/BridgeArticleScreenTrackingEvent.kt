/*
 * Screen tracking event for a news article, carrying the article id as a property with the title
 * and duration.
 */
package com.cysanix.football.burnley.bridge

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class BridgeArticleScreenTrackingEvent(
    val articleId: String,
    override val title: String?,
    override val duration: Duration
) : TrackingEvent.Screen(
    screenName = "News Article",
    duration = duration,
    title = title,
    properties = mapOf("articleId" to articleId),
)
