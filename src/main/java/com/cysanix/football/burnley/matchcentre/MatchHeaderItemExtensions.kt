package com.cysanix.football.burnley.matchcentre

import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderItem
import com.cysanix.football.burnley.matchcentre.mappers.MatchHeaderItemMapper
import com.cysanix.football.core.domain.models.Match

/**
 * The match centre header of this match. The screen loads no team form, so the teams' form lists
 * stay empty; [heroImageLive] is the entry id of the live stream the header's live button plays.
 */
fun Match.toMatchHeaderItem(
    ticketUrl: String?,
    highlightItem: MediaItem?,
    notificationsEnabled: Boolean,
    heroImageLive: String?,
    broadcaster: String?,
): MatchHeaderItem = MatchHeaderItemMapper.map(
    match = this,
    buyTicketUrl = ticketUrl,
    highLightItem = highlightItem,
    notificationsEnabled = notificationsEnabled,
    forms = null,
    liveItemId = heroImageLive,
    broadcaster = broadcaster,
)
