/*
 * Builds the match header item for a match, returning null when there is no match. Otherwise it
 * loads the last 10 form entries for the home and away teams. It then passes that form, with the
 * ticket, highlight, notification, live item and broadcaster inputs, to MatchHeaderItemMapper.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderItem
import com.cysanix.football.burnley.matchcentre.mappers.MatchHeaderItemMapper
import com.cysanix.football.core.domain.models.Match
import com.cysanix.football.core.domain.models.TeamForm

class MatchHeaderLoader(
    private val match: Match?,
    private val ticketUrl: String?,
    private val highLightItem: MediaItem?,
    private val notificationEnabled: Boolean,
    private val liveItemId: String?,
    private val broadcaster: String?,
    private val model: MatchCentreViewModel
) {
    suspend fun load(): MatchHeaderItem? {
        val match = match ?: return null
        // Any exception from the form load becomes null, so the header is still mapped, just
        // without team form.
        val form: TeamForm? = runCatching {
            model.footballDataSource.loadTeamsForm(
                teamIds = listOf(match.homeTeam.id, match.awayTeam.id),
                limit = 10
            )
        }.getOrNull()
        return MatchHeaderItemMapper.map(
            match = match,
            ticketPurchaseUrl = ticketUrl,
            highlightItem = highLightItem,
            isNotificationEnabled = notificationEnabled,
            teamsForm = form,
            liveItemId = liveItemId,
            broadcaster = broadcaster
        )
    }
}
