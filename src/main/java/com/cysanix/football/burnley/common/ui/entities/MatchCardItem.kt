/*
 * Holds everything a match card needs to draw one match as an immutable value; callers change a
 * card by copying it with some fields replaced rather than by mutating it.
 */
package com.cysanix.football.burnley.common.ui.entities

import java.time.LocalDateTime

data class MatchCardItem(
    val id: String,
    val competitionName: String?,
    val startDateTime: LocalDateTime?,
    val broadcasterName: String?,
    val status: MatchStatus,
    val minute: String?,
    val homeTeam: TeamItem,
    val awayTeam: TeamItem,
    val buyTicketUrl: String? = null,
    val notificationsEnabled: Boolean,
    val liveId: String? = null,
    val highlighted: Boolean = false,
    val hideButtons: Boolean = false,
    val showNotificationButton: Boolean = false,
    val isBridgeEvent: Boolean = false,
    val venue: String? = null,
)
