/*
 * Implements Event as a data class, so equals, hashCode, toString and copy cover all fifteen
 * properties. The nested values stay interface types, so equality of two models also depends on
 * how the supplied team, competition and other implementations define equality.
 */
package com.cysanix.bridge.events.core.domain.entities

data class EventModel constructor(
    override val id: String,
    override val linkedIds: List<EventLinkedId>?,
    override val sport: String,
    override val homeTeam: EventTeam,
    override val homeTeamScore: Int?,
    override val awayTeam: EventTeam,
    override val awayTeamScore: Int?,
    override val venue: EventVenue?,
    override val competition: EventCompetition,
    override val broadcasters: List<EventBroadcasters>,
    override val season: EventSeason,
    override val eventType: EventType?,
    override val round: String?,
    override val date: String,
    override val status: EventStatus?,
) : Event
