/*
 * Describes one match between a home and an away team, with nullable scores, venue, type and
 * status, plus its competition, season and broadcasters.
 */
package com.cysanix.bridge.events.core.domain.entities

interface Event {
    val id: String

    val linkedIds: List<EventLinkedId>?
    val sport: String
    val homeTeam: EventTeam
    val homeTeamScore: Int?
    val awayTeam: EventTeam
    val awayTeamScore: Int?
    val venue: EventVenue?
    val competition: EventCompetition
    val broadcasters: List<EventBroadcasters>
    val season: EventSeason
    val eventType: EventType?
    val round: String?
    val date: String
    val status: EventStatus?
}
