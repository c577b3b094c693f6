/*
 * Implements BridgeEventsDataSource by calling the Retrofit service on the IO dispatcher and then
 * mapping the result on the default dispatcher. Domain types such as SquadType and StatusGroup are
 * turned into their query strings before the call.
 */
package com.cysanix.bridge.events.core.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.events.core.domain.BridgeEventsDataSource
import com.cysanix.bridge.events.core.domain.entities.Event
import com.cysanix.bridge.events.core.domain.entities.SquadType
import com.cysanix.bridge.events.core.domain.entities.StatusGroup
import kotlinx.coroutines.withContext

internal class BridgeEventsRepository(
	private val dispatchers: CoroutineDispatchers,
	private val service: BridgeEventService
) : BridgeEventsDataSource {
	override suspend fun getEvents(
		clientId: String,
		competitionIds: List<String>?,
		excludedCompetitionIds: List<String>?,
		teamIds: List<String>?,
		squadType: SquadType?,
		statusGroups: List<StatusGroup>?,
		seasonId: String?,
		sort: String?,
		page: Int,
		size: Int
	): List<Event> = withContext(dispatchers.io) {
		val remoteData = service.getEvents(
			clientId = clientId,
			competitionIds = competitionIds,
			excludedCompetitionIds = excludedCompetitionIds,
			teamIds = teamIds,
			squadType = squadType?.query,
			statusGroup = statusGroups.orEmpty().map { it.query },
			seasonId = seasonId,
			sort = sort,
			page = page,
			size = size
		)
		withContext(dispatchers.default) {
			// A null data field, whatever its cause, gives an empty list rather than an error. For
			// example, a response with no data returns zero events to the caller.
			remoteData.data?.map { BridgeEventsMapper.map(it) } ?: emptyList()
		}
	}

}
