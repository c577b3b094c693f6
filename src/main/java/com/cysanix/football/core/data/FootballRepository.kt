/*
 * Serves football match, table, team, form and player data by forwarding each request to `service`
 * on the IO dispatcher and unwrapping the `data` field of the response. Most methods return that
 * payload unchanged, while some pick a single element from it and throw when it is absent. Team
 * form is the one call split into several requests, whose results are merged into one map. The
 * `provider` argument is accepted where the interface declares it, but no method here reads it.
 */
package com.cysanix.football.core.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.core.DataProvider
import com.cysanix.football.core.data.models.ApiTeamForm
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.football.core.domain.models.Match
import com.cysanix.football.core.domain.models.MatchCommentary
import com.cysanix.football.core.domain.models.SeasonalTeamStats
import com.cysanix.football.core.domain.models.StandingsTable
import com.cysanix.football.core.domain.models.Team
import com.cysanix.football.core.domain.models.TeamForm
import com.cysanix.football.core.domain.models.TeamPlayer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.withContext

/**
 * Holds no state besides the injected service and dispatchers, so concurrent calls share nothing
 * but those two objects.
 */
internal class FootballRepository(
    private val service: FootballService,
    private val dispatchers: CoroutineDispatchers
) : FootballDataSource {

    private companion object {

        /**
         * Number of team ids sent in each [loadTeamsForm] request.
         */
        @Deprecated("Remove when backend can performed chunked requests for form")
        const val BACKEND_MAX_TEAM_FORM_SIZE = 10
    }

    override suspend fun loadMatch(matchId: Long, images: Boolean, provider: DataProvider): Match {
        return withContext(dispatchers.io) {
            // Only the first element of the response is kept, and `first()` throws when the
            // response holds no match.
            service.getMatch(matchId, images).data.first()
        }
    }

    override suspend fun queryMatches(
        summary: Boolean,
        images: Boolean,
        allSeasons: Boolean,
        statuses: List<String>?,
        teamIds: List<String>?,
        compIds: List<Int>?,
        seasonIds: List<Int>?,
        from: LocalDateTime?,
        to: LocalDateTime?,
        page: Int,
        size: Int?,
        sort: String?,
        provider: DataProvider
    ): List<Match> {
        return withContext(dispatchers.io) {
            // Date bounds are formatted from the local date-time with a literal 'Z' appended and
            // no offset conversion. For example, 14:30 local is sent as T14:30:00.000Z. A new
            // formatter is built for each bound on every call.
            service.queryMatches(
                summary = summary,
                images = images,
                allSeasons = allSeasons,
                statuses = statuses,
                teamIds = teamIds,
                compIds = compIds,
                seasonIds = seasonIds,
                from = from?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
                to = to?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
                page = page,
                size = size,
                sort = sort,
            ).data
        }
    }

    override suspend fun loadCurrentMatch(
        teamId: String,
        images: Boolean,
        compIds: List<Int>?,
        statuses: List<String>?,
        provider: DataProvider
    ): Match? {
        return withContext(dispatchers.io) {
            // The payload may be null, meaning no current match; it is returned as is rather than
            // thrown.
            service.getCurrentMatch(teamId, images, compIds, statuses).data
        }
    }

    override suspend fun loadMatchCommentary(
        matchId: Long,
        provider: DataProvider
    ): MatchCommentary {
        return withContext(dispatchers.io) {
            service.getMatchCommentary(matchId).data
        }
    }

    override suspend fun loadTable(
        compId: Int,
        seasonId: Int?,
        provider: DataProvider
    ): StandingsTable {
        return withContext(dispatchers.io) {
            // The response maps competition ids as strings to tables, so the same id string is
            // used as the key. `requireNotNull` throws IllegalArgumentException when that
            // competition is missing from the map.
            requireNotNull(service.getTables(compId.toString(), seasonId).data[compId.toString()])
        }
    }

    override suspend fun loadTeam(teamId: String, provider: DataProvider): Team {
        return withContext(dispatchers.io) {
            // Only a team whose id equals the requested id is accepted, and NoSuchElementException
            // is thrown if none is returned.
            service.getTeam(teamId).data.first { it.id == teamId }
        }
    }

    override suspend fun queryTeams(
        compIds: List<Int>?,
        seasonId: Int?,
        page: Int,
        size: Int?,
        sort: String?,
        provider: DataProvider
    ): List<Team> {
        return withContext(dispatchers.io) {
            service.queryTeams(compIds, seasonId, page, size, sort).data
        }
    }

    override suspend fun loadTeamsForm(
        teamIds: List<String>,
        compIds: List<Int>?,
        seasonIds: List<Int>?,
        images: Boolean,
        max: Int?,
        provider: DataProvider,
    ): TeamForm {
        return withContext(dispatchers.io) {
            @Suppress("DEPRECATION")
            val teamForm =
                teamIds.chunked(BACKEND_MAX_TEAM_FORM_SIZE).flatMap { chunkedTeamIds ->
                    service.getForm(
                        chunkedTeamIds.joinToString(","),
                        compIds,
                        seasonIds,
                        images,
                        max
                    ).data.toList()
                }

            // In `toMap`, a team id returned by more than one batch keeps the value from the later
            // batch.
            ApiTeamForm(teamForm.toMap())
        }
    }

    override suspend fun loadSeasonalTeamStats(
        teamId: String,
        compId: Int,
        seasonId: Int?
    ): SeasonalTeamStats {
        return withContext(dispatchers.io) {
            // Only the stats of the first returned entry are used, and `first()` throws if the
            // response is empty.
            service.getTeamStats(
                teamId,
                compId,
                seasonId
            ).data.first().stats
        }
    }

    override suspend fun loadTeamPlayers(
        teamId: String,
        compId: Int,
        seasonId: Int?,
        page: Int,
        size: Int?
    ): List<TeamPlayer> {
        return withContext(dispatchers.io) {
            // Paging arguments pass straight through, so page numbering and size defaults are
            // those of the service.
            service.getTeamPlayers(teamId, compId, seasonId, page, size).data
        }
    }
}
