/*
 * Declares one suspending query that returns a list of events for a client, narrowed by optional
 * competition, team, squad, status and season filters.
 */
package com.cysanix.bridge.events.core.domain

import com.cysanix.bridge.events.core.ICBridgeEvents
import com.cysanix.bridge.events.core.domain.entities.Event
import com.cysanix.bridge.events.core.domain.entities.SquadType
import com.cysanix.bridge.events.core.domain.entities.StatusGroup

interface BridgeEventsDataSource {
    /**
     * Only size has no default; page starts at 0, and statusGroups defaults to an empty list
     * rather than null.
     */
    suspend fun getEvents(
        clientId: String = ICBridgeEvents.clientId,
        competitionIds: List<String>? = null,
        excludedCompetitionIds: List<String>? = null,
        teamIds: List<String>? = null,
        squadType: SquadType? = null,
        statusGroups: List<StatusGroup>? = emptyList(),
        seasonId: String? = null,
        sort: String? = "-date",
        page: Int = 0,
        size: Int,
    ): List<Event>
}
