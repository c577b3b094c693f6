/*
 * Checks the football data source against a MockWebServer by queuing canned JSON and then
 * inspecting both the mapped models and the request paths. The server and the lazily initialised
 * data source live in the companion object, so all tests share one queue and one client. Each test
 * enqueues its responses in the order its calls use them and takes its requests afterwards, so no
 * response or recorded request carries over to the next test. Match lineups and the compact
 * standings table are also run through their UI mappers and use cases to check the values derived
 * from the responses.
 */
package com.cysanix.football.core

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.core.domain.models.MatchEvent
import com.cysanix.football.core.domain.models.MatchStatus
import com.cysanix.football.core.domain.models.MatchTeamPlayerStatus
import com.cysanix.football.ui.lineups.entities.LineupsFormation
import com.cysanix.football.ui.lineups.entities.LineupsGridPosition
import com.cysanix.football.ui.lineups.mappers.MatchTeamLineupsItemMapper
import com.cysanix.football.ui.standings.usecase.GetCompactStandingsTableStandingsItemsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test

/** Matches, the live match centre and tables from the football data server. */
class FootballRepositoryTest {

    companion object {
        private val server = MockWebServer()

        /**
         * ICFootballCore is set up only on first access, by whichever test runs first, and is
         * pointed at the shared server.
         */
        private val dataSource by lazy {
            ICFootballCore.init(
                clientId = "club",
                apiKey = "key",
                dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
                isStage = false,
                baseUrl = server.url("/").toString(),
            )
            ICFootballCore.footballDataSource
        }

        /**
         * The server is shut down once, after every test in the class has run.
         */
        @JvmStatic
        @AfterClass
        fun stop() = server.shutdown()

        private fun team(id: String, name: String, score: Int, players: String = "[]", stats: String = "null") =
            """{"id":"$id","name":"$name","score":$score,"players":$players,"teamStats":$stats}"""

        /**
         * The home side has one starter with formationPlace 9 and a goal, and one substitute with
         * null playerStats and no known name. The single event is a goal by player 7.
         */
        private val liveMatch = """{"id":"m1","feedMatchId":123,"status":"live","date":"2024-08-10T15:00:00Z","competitionId":8,
            "competition":"League","seasonId":2024,"type":"league","minute":55,"period":"Second Half",
            "venue":{"id":1,"name":"Turf Moor"},
            "homeTeam":${team("t90", "Burnley", 1,
                """[{"id":7,"known":"Striker","shirtNumber":9,"status":"Start","position":"Striker","captain":false,"playerStats":{"formationPlace":9,"goals":1}},
                    {"id":8,"firstName":"Sub","lastName":"Player","shirtNumber":20,"status":"Sub","position":"Midfielder","captain":false,"playerStats":null}]""",
                """{"formation":"442","possession":55.5}""")},
            "awayTeam":${team("t1", "Luton", 0)},
            "events":[{"time":"2024-08-10T15:20:00Z","type":"Goal","eventTimestamp":"2024-08-10T15:20:00Z","period":"First Half",
                       "minute":20,"second":5,"teamId":"t90","optaMinute":20,
                       "goalDetails":{"player":{"playerId":7,"known":"Striker"},"type":"Goal"}}]}"""
    }

    @Test
    fun queriesMatchesAndMapsALiveMatchWithEventsLineupsAndStats() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":[$liveMatch]}"""))

        val match = dataSource.queryMatches(summary = false, statuses = listOf("live"), teamIds = listOf("t90")).single()

        val path = server.takeRequest().path!!
        // The query string carries summary, images, allSeasons, status and teamId in that order.
        // Only the prefix is compared.
        assertEquals(true, path.startsWith("/v1/matches?summary=false&images=true&allSeasons=false&status=live&teamId=t90"))
        assertEquals(MatchStatus.LIVE, match.status)
        assertEquals(123L, match.matchId)
        val goal = match.events.single() as MatchEvent.Goal
        assertEquals("Striker", goal.player.known)
        assertEquals(MatchEvent.Goal.GoalType.GOAL, goal.goalType)
        assertEquals("442", match.homeTeam.stats?.formation)
        val lineups = MatchTeamLineupsItemMapper.mapTeam(match.homeTeam)
        assertEquals(LineupsFormation.FourFourTwo, lineups.formation)
        // Only the starter is among the players. The substitute appears under substitutes, named
        // from firstName and lastName because it has no known name.
        assertEquals(listOf("Striker"), lineups.players.map { it.playerName })
        // Formation place 9 in a 442 is expected at this grid cell.
        assertEquals(LineupsGridPosition(3.25, 1.0), lineups.formation?.playerPositions?.getPosition(lineups.players.single().formationPosition))
        assertEquals(listOf("Sub Player"), lineups.substitutes.map { it.playerName })
        assertEquals(MatchTeamPlayerStatus.SUB, match.homeTeam.players[1].status)
    }

    @Test
    fun aStatSentAsNullReadsAsMissing() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":[{"playerId":"p1","teamId":"t90","competitionId":8,"seasonId":2024,"firstName":null,
            "lastName":null,"known":"Striker","height":null,"shirtNumber":9,"position":null,"stats":{"appearances":3,"goals":null,"goalConversion":null}}]}"""))
        server.enqueue(MockResponse().setBody("""{"data":[{"id":"s","teamId":"t90","competitionId":8,"seasonId":2024,"name":"Burnley",
            "stats":{"gamesPlayed":3,"goals":null,"possession":null}}]}"""))

        // The two queued bodies are used in call order: the player list first, then the seasonal
        // team stats.
        val player = dataSource.loadTeamPlayers("t90", 8, 2024, 0, null).single().stats!!
        val team = dataSource.loadSeasonalTeamStats("t90", 8, 2024)

        // A stat sent as null maps to null, not to zero.
        assertEquals(listOf(3, null, null), listOf(player.appearances, player.goals, player.goalConversion))
        assertEquals(listOf(3, null, null), listOf(team.gamesPlayed, team.goals, team.possession))
        // Both recorded requests are taken so that the next test's takeRequest sees only its own
        // request.
        repeat(2) { server.takeRequest() }
    }

    @Test
    fun loadsTheTableOfACompetition() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":{"8":{"id":"table","competitionId":8,"seasonId":2024,
            "competition":{"competitionName":"League","seasonName":"2024/25"},
            "groups":[{"name":"League","teams":[{"teamId":"t90","name":"Burnley","position":1,"points":3}]}]}}}"""))

        val table = dataSource.loadTable(8, 2024)

        // Loading a table by competition and season puts the season in the query.
        assertEquals("/v2/tables/8?season=2024", server.takeRequest().path)
        assertEquals(listOf("t90"), table.groups.single().teams.map { it.teamId })
    }

    @Test
    fun theCompactTableShowsTheRowsAroundTheClub() = runBlocking {
        // Ten teams, t0 to t9, hold positions 1 to 10 in a single group.
        val teams = (0 until 10).joinToString(",") { """{"teamId":"t$it","abbreviation":"T$it","position":${it + 1}}""" }
        val table = MockResponse().setBody("""{"data":{"8":{"id":"table","competitionId":8,"seasonId":2024,
            "competition":{"competitionName":"League","seasonName":"2024/25"},"groups":[{"teams":[$teams]}]}}}""")
        // The same body is queued three times because each call to the use case fetches the table
        // again.
        server.enqueue(table)
        server.enqueue(table)
        server.enqueue(table)
        val compact = GetCompactStandingsTableStandingsItemsUseCase(dataSource, CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))

        // With t6 at position 7 and 5 rows, the window is t4 to t8, two on each side. With 4 rows
        // it is t5 to t8, one above and two below. For t9, the last team, 3 rows give t7 to t9,
        // because the window stops at the table's end.
        assertEquals(listOf("t4", "t5", "t6", "t7", "t8"), compact(8, "t6", 5, numberOfFormGames = 0).map { it.teamId })
        assertEquals(listOf("t5", "t6", "t7", "t8"), compact(8, "t6", 4, numberOfFormGames = 0).map { it.teamId })
        assertEquals(listOf("t7", "t8", "t9"), compact(8, "t9", 3, numberOfFormGames = 0).map { it.teamId })
        // The use case requests the table without a season parameter.
        repeat(3) { assertEquals("/v2/tables/8", server.takeRequest().path) }
    }
}
