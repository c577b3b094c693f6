/*
 * Loads the first group of a competition's table and cuts out a window of consecutive rows around
 * the given team. It then loads form only for the teams in that window and maps them on the
 * default dispatcher. Any exception inside runCatching gives an empty list, including an empty
 * groups list or a failed load.
 */
package com.cysanix.football.ui.standings.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.football.ui.standings.entities.StandingsItem
import com.cysanix.football.ui.standings.mappers.StandingsItemMapper
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.withContext

class GetCompactStandingsTableStandingsItemsUseCase @Inject constructor(
    private val footballDataSource: FootballDataSource,
    private val dispatchers: CoroutineDispatchers
) {
    suspend operator fun invoke(
        compId: Int,
        teamId: String,
        numberOfRowsToDisplay: Int,
        numberOfFormGames: Int = 5
    ): List<StandingsItem> = withContext(dispatchers.default) {
        runCatching {
            val standingsResource = footballDataSource.loadTable(compId)
            val standingsTable = standingsResource.groups.first().teams
            // Equals -1 when the team is not in the table; fromIndex then clamps to 0 and the
            // window starts at the top.
            val teamIndex = standingsTable.indexOfFirst { it.teamId == teamId }
            // First row of the window of rows around the team; an even row count shifts it down by one
            val fromIndex = max(0, teamIndex - numberOfRowsToDisplay / 2 + (if (numberOfRowsToDisplay % 2 != 0) 0 else 1))
            val table = if (numberOfRowsToDisplay < standingsTable.size) {
                val toIndex = fromIndex + numberOfRowsToDisplay
                if (toIndex > standingsTable.size) {
                    // Near the bottom the window would run past the end, so the last rows are used
                    // instead; with 20 teams, index 19 and five rows, that gives rows 15 to 19.
                    standingsTable.takeLast(numberOfRowsToDisplay)
                } else {
                    standingsTable.subList(fromIndex,  toIndex)
                }
            } else {
                // When the table has no more rows than requested, it is shown whole.
                standingsTable
            }

            // A zero or negative count skips the form request, and every item then gets an empty
            // form.
            val form = if (numberOfFormGames > 0) {
                footballDataSource.loadTeamsForm(
                    teamIds = table.map { it.teamId },
                    compIds = listOf(compId),
                    max = numberOfFormGames
                )
            } else {
                null
            }

            // The mapper keeps its default of five results, so asking for more form games still
            // shows at most five per team.
            StandingsItemMapper.map(table, form)
        }.getOrElse { emptyList() }
    }
}
