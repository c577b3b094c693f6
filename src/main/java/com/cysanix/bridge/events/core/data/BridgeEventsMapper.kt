/*
 * Converts API event responses into domain EventModel values. Most fields are copied one to one,
 * while the raw status string is translated into an EventStatus.
 */
package com.cysanix.bridge.events.core.data

import com.cysanix.bridge.events.core.data.entities.ApiEventResponse
import com.cysanix.bridge.events.core.domain.entities.EventModel
import com.cysanix.bridge.events.core.domain.entities.EventStatus

internal object BridgeEventsMapper {
	/**
	 * Venue and event type may be absent and stay null. Null linkedIds or broadcasters become
	 * empty lists.
	 */
	fun map(response: ApiEventResponse): EventModel {
		return EventModel(
			id = response.id,
			linkedIds = response.linkedIds ?: emptyList(),
			sport = response.sport,
			homeTeam = response.homeTeam,
			homeTeamScore = response.homeTeamScore,
			awayTeam = response.awayTeam,
			awayTeamScore = response.awayTeamScore,
			venue = response.venue,
			competition = response.competition,
			broadcasters = response.broadcasters ?: emptyList(),
			season = response.season,
			eventType = response.eventType,
			round = response.round,
			date = response.date,
			status = getEventStatus(response.status)
		)
	}

	/**
	 * Matching is case-sensitive, except that "Result" also accepts "result". Null or any unlisted
	 * string yields null, which leaves the model's status null. The group chosen depends only on
	 * the string and not on the event's sport: "InPlay" always gives EventStatus.Rugby.InPlay and
	 * "PreMatch" always gives EventStatus.Football.PreMatch.
	 */
	internal fun getEventStatus(status: String?): EventStatus? {
		return when (status) {
			"PreMatch" -> EventStatus.Football.PreMatch
			"InPlay" -> EventStatus.Rugby.InPlay
			"Result", "result" -> EventStatus.Rugby.Result
			"Abandoned" -> EventStatus.Abandoned
			"Fixture" -> EventStatus.Rugby.Fixture
			"Postponed" -> EventStatus.Postponed

			"HalfTime" -> EventStatus.Football.HalfTime
			"FirstHalf" -> EventStatus.Football.FirstHalf
			"SecondHalf" -> EventStatus.Football.SecondHalf
			"FullTime" -> EventStatus.Football.FullTime
			"ExtraTime" -> EventStatus.Football.ExtraTime
			"ExtraTimeFirstHalf" -> EventStatus.Football.ExtraTimeFirstHalf
			"ExtraTimeHalfTime" -> EventStatus.Football.ExtraTimeHalfTime
			"ExtraTimeSecondHalf" -> EventStatus.Football.ExtraTimeSecondHalf
			"PenaltyShootout" -> EventStatus.Football.PenaltyShootout
			else -> null
		}
	}
}
