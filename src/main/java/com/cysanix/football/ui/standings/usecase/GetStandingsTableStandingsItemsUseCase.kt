/*
 * Loads every team in the first group of a competition's table and maps them into standings items
 * on the default dispatcher. Form for all teams is fetched only when numberOfFormGames is
 * positive. Any exception, including a table with no groups, returns an empty list.
 */
package com.cysanix.football.ui.standings.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.football.ui.standings.entities.StandingsItem
import com.cysanix.football.ui.standings.mappers.StandingsItemMapper
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetStandingsTableStandingsItemsUseCase @Inject constructor(
    private val footballDataSource: FootballDataSource,
    private val dispatchers: CoroutineDispatchers
) {
    suspend operator fun invoke(
        compId: Int,
        numberOfFormGames: Int = 5
    ): List<StandingsItem> = withContext(dispatchers.default) {
        runCatching {
            val standingsResource = footballDataSource.loadTable(compId)
            val standingsTable = standingsResource.groups.first().teams

            val form = if (numberOfFormGames > 0) {
                footballDataSource.loadTeamsForm(
                    teamIds = standingsTable.map { it.teamId },
                    compIds = listOf(compId),
                    max = numberOfFormGames
                )
            } else {
                null
            }

            // formSize keeps its default of five here, so numberOfFormGames above five still shows
            // only the last five results per team.
            StandingsItemMapper.map(standingsTable, form)
        }.getOrElse { emptyList() }
    }
}
