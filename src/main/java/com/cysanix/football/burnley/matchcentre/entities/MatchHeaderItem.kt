/*
 * Holds what the match header shows for one match: both teams, status, period, and optional
 * ticket, highlights and live links.
 */
package com.cysanix.football.burnley.matchcentre.entities

import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.core.domain.models.MatchPeriod
import java.time.LocalDateTime

data class MatchHeaderItem(
    val id: Long,
    val competition: String?,
    val venue: String?,
    val broadcaster: String?,
    val dateTime: LocalDateTime?,
    val status: MatchStatus,
    val period: MatchPeriod?,
    val minute: String?,
    val buyTicketUrl: String?,
    val notificationsEnabled: Boolean,
    val highlightsItem: MediaItem?,
    val homeTeam: MatchHeaderTeamItem,
    val awayTeam: MatchHeaderTeamItem,
    val liveItemId: String?,
) {
  /**
   * True when any action applies. For example, a RESULT with only buyTicketUrl set gives false,
   * since the ticket counts only for a FIXTURE.
   */
  val hasButtons = !liveItemId.isNullOrEmpty() || (!buyTicketUrl.isNullOrEmpty() && status == MatchStatus.FIXTURE) || highlightsItem != null
}
