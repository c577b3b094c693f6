/*
 * Contract for getting broadcaster lists for one fixture, or for several fixtures across a start
 * and end date.
 */
package com.cysanix.football.burnley.broadcasters.domain

import java.time.LocalDate

interface BroadcastersDataSource {
  suspend fun getBroadcastersForFixture(
    optaMatchId: Long,
    pulseTeamId: Int,
    pulseCompId: Int,
    kickoffDate: LocalDate,
  ): List<Broadcaster>

  /**
   * The batch result maps each Long id to its broadcaster list.
   */
  suspend fun getBroadcastersForFixtures(
    optaMatchIds: List<Long>,
    pulseTeamId: Int,
    pulseCompId: Int,
    startDate: LocalDate,
    endDate: LocalDate,
  ): Map<Long, List<Broadcaster>>
}
