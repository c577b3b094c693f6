/*
 * Fetches TV broadcasters for fixtures from a broadcasting schedule via BroadcastersService and
 * maps them to domain Broadcaster objects. Both lookups run on the IO dispatcher, query one team
 * and competition over a day range, then match fixtures to Opta ids by stripping a leading "g".
 */
package com.cysanix.football.burnley.broadcasters.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.broadcasters.domain.Broadcaster
import com.cysanix.football.burnley.broadcasters.domain.BroadcastersDataSource
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.withContext

class BroadcastersRepository @Inject constructor(
    private val service: BroadcastersService,
    private val dispatchers: CoroutineDispatchers
) : BroadcastersDataSource {

    /**
     * Start and end date are the same day, so only the kickoff day's fixtures come back; the match
     * is then picked by Opta id.
     */
    override suspend fun getBroadcastersForFixture(optaMatchId: Long, pulseTeamId: Int, pulseCompId: Int, kickoffDate: LocalDate): List<Broadcaster> = withContext(dispatchers.io) {
        val date = DateTimeFormatter.ofPattern(DATE_PATTERN).format(kickoffDate.atStartOfDay())
        val response = service.getBroadcasters(
          origin = ORIGIN,
          account = ACCOUNT,
          startDate = date,
          endDate = date,
          compIds = pulseCompId.toString(),
          teamIds = pulseTeamId.toString()
        )

        // Compared as strings, so "g123" becomes "123" and matches optaMatchId 123; with no match
        // the result is an empty list, not null.
        response.content.firstOrNull { content ->
            content.fixture.altIds.opta.removePrefix("g") == optaMatchId.toString()
        }?.broadcasters?.map { mapBroadcaster(it) } ?: listOf()
    }

    override suspend fun getBroadcastersForFixtures(optaMatchIds: List<Long>, pulseTeamId: Int, pulseCompId: Int, startDate: LocalDate, endDate: LocalDate): Map<Long, List<Broadcaster>> = withContext(dispatchers.io) {
        val dateFrom = DateTimeFormatter.ofPattern(DATE_PATTERN).format(startDate.atStartOfDay())
        val dateTo = DateTimeFormatter.ofPattern(DATE_PATTERN).format(endDate.atStartOfDay())

        val response = service.getBroadcasters(
          origin = ORIGIN,
          account = ACCOUNT,
          startDate = dateFrom,
          endDate = dateTo,
          compIds = pulseCompId.toString(),
          teamIds = pulseTeamId.toString()
        )

        // Here ids are parsed with toLong, so an id that is not numeric after stripping "g"
        // throws. Requested ids with no fixture are absent from the map, and for duplicate ids
        // associate keeps the later fixture.
        response.content.filter { content ->
            optaMatchIds.contains(content.fixture.altIds.opta.removePrefix("g").toLong())
        }.associate { content ->
            content.fixture.altIds.opta.removePrefix("g").toLong() to content.broadcasters.map { mapBroadcaster(it) }
        }
    }

    private fun mapBroadcaster(broadcaster: ApiBroadcaster): Broadcaster {
        return Broadcaster(
          name = broadcaster.name
        )
    }

    companion object {
        private const val ORIGIN = "https://www.premierleague.com"
        private const val ACCOUNT = "premierleague"
        private const val DATE_PATTERN = "yyyy-MM-dd"
    }
}
