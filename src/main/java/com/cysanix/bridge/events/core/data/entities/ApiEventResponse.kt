/*
 * Holds one sports event, with its teams, scores, venue and competition, decoded with
 * kotlinx.serialization.
 */
package com.cysanix.bridge.events.core.data.entities

import kotlinx.serialization.Serializable

/**
 * Nullable properties have no default values, so under default decoder settings their keys must
 * still be present, though null is accepted; date is kept as an unparsed string.
 */
@Serializable
data class ApiEventResponse(
    val id: String,
    val linkedIds: List<ApiEventLinkedId>?,
    val sport: String,
    val homeTeam: ApiEventTeam,
    val homeTeamScore: Int?,
    val awayTeam: ApiEventTeam,
    val awayTeamScore: Int?,
    val venue: ApiEventVenue?,
    val competition: ApiEventCompetition,
    val broadcasters: List<ApiEventBroadcasters>?,
    val season: ApiEventSeason,
    val eventType: ApiEventType?,
    val round: String?,
    val date: String,
    val status: String?
)
