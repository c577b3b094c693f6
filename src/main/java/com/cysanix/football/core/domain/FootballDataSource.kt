/*
 * Declares the suspend operations that fetch matches, match commentary, standings tables, teams,
 * team players, team form and seasonal team stats, so callers must invoke them from a coroutine.
 * Most operations take a DataProvider that defaults to ICFootballCore.defaultProvider, while
 * loadTeamPlayers and loadSeasonalTeamStats take none. List filters and the season ID default to
 * null, and paged queries start at page 0. Matches are identified by a Long, teams by a String,
 * and competitions and seasons by an Int.
 */
package com.cysanix.football.core.domain

import com.cysanix.football.core.DataProvider
import com.cysanix.football.core.ICFootballCore
import com.cysanix.football.core.domain.models.Match
import com.cysanix.football.core.domain.models.MatchCommentary
import com.cysanix.football.core.domain.models.SeasonalTeamStats
import com.cysanix.football.core.domain.models.StandingsTable
import com.cysanix.football.core.domain.models.Team
import com.cysanix.football.core.domain.models.TeamForm
import com.cysanix.football.core.domain.models.TeamPlayer
import java.time.LocalDateTime

/**
 * Only loadCurrentMatch may return null; loadMatch, by contrast, declares a non-null Match, and
 * its images flag has no default.
 */
interface FootballDataSource {
    // MATCHES
    suspend fun loadCurrentMatch(
        teamId: String,
        images: Boolean = true,
        compIds: List<Int>? = null,
        statuses: List<String>? = null,
        provider: DataProvider = ICFootballCore.defaultProvider
    ): Match?

    suspend fun loadMatch(
        matchId: Long,
        images: Boolean,
        provider: DataProvider = ICFootballCore.defaultProvider
    ): Match

    /**
     * summary is the only required argument here; from and to are LocalDateTime values with no
     * time zone, and allSeasons defaults to false.
     */
    suspend fun queryMatches(
        summary: Boolean,
        images: Boolean = true,
        allSeasons: Boolean = false,
        statuses: List<String>? = null,
        teamIds: List<String>? = null,
        compIds: List<Int>? = null,
        seasonIds: List<Int>? = null,
        from: LocalDateTime? = null,
        to: LocalDateTime? = null,
        page: Int = 0,
        size: Int? = null,
        sort: String? = null,
        provider: DataProvider = ICFootballCore.defaultProvider
    ): List<Match>

    // MATCH COMMENTARY
    suspend fun loadMatchCommentary(
        matchId: Long,
        provider: DataProvider = ICFootballCore.defaultProvider
    ): MatchCommentary

    // MATCHES END

    // TABLE
    suspend fun loadTable(
        compId: Int,
        seasonId: Int? = null,
        provider: DataProvider = ICFootballCore.defaultProvider
    ): StandingsTable
    // TABLE END

    // TEAM
    suspend fun loadTeam(
        teamId: String,
        provider: DataProvider = ICFootballCore.defaultProvider
    ): Team

    /**
     * Paging follows queryMatches: page defaults to 0, and size and sort default to null.
     */
    suspend fun queryTeams(
        compIds: List<Int>? = null,
        seasonId: Int? = null,
        page: Int = 0,
        size: Int? = null,
        sort: String? = null,
        provider: DataProvider = ICFootballCore.defaultProvider
    ): List<Team>

    // TEAM END

    // TEAM PLAYER
    suspend fun loadTeamPlayers(
        teamId: String,
        compId: Int,
        seasonId: Int? = null,
        page: Int = 0,
        size: Int? = null
    ): List<TeamPlayer>
    // TEAM PLAYER END

    // TEAM FORM
    suspend fun loadTeamsForm(
        teamIds: List<String>,
        compIds: List<Int>? = null,
        seasonIds: List<Int>? = null,
        images: Boolean = true,
        max: Int? = null,
        provider: DataProvider = ICFootballCore.defaultProvider
    ): TeamForm
    // TEAM FORM END

    // TEAM STATS
    suspend fun loadSeasonalTeamStats(
        teamId: String,
        compId: Int,
        seasonId: Int? = null
    ): SeasonalTeamStats
    // TEAM STATS END
}
