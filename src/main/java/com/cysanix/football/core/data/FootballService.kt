/*
 * Declares the football API endpoints as Retrofit suspend functions, each wrapping its decoded
 * body in NetworkResponse. Multi-id path segments such as compIds and teamIds take one string, so
 * the caller joins the ids. Retrofit drops null query values and sends list values as one repeated
 * key per element.
 */
package com.cysanix.football.core.data

import com.cysanix.football.core.data.models.ApiMatch
import com.cysanix.football.core.data.models.ApiMatchCommentary
import com.cysanix.football.core.data.models.ApiStandingsTable
import com.cysanix.football.core.data.models.ApiTeam
import com.cysanix.football.core.data.models.ApiTeamFormMatch
import com.cysanix.football.core.data.models.ApiTeamPlayer
import com.cysanix.football.core.data.models.ApiTeamStatsResponse
import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface FootballService {

    /**
     * Fetches one page of a team's players; compId and page are always sent, while season and
     * pageSize are left out when null.
     */
    @GET("v1/teams/{teamId}/players")
    suspend fun getTeamPlayers(
        @Path("teamId") teamId: String,
        @Query("compId") compId: Int,
        @Query("season") seasonId: Int?,
        @Query("page") page: Int,
        @Query("pageSize") size: Int?
    ): NetworkResponse<List<ApiTeamPlayer>>

    /**
     * Gets a team's statistics for one competition; a null seasonId omits the season filter.
     */
    @GET("v1/teams/{teamId}/stats")
    suspend fun getTeamStats(
        @Path("teamId") teamId: String,
        @Query("compId") compId: Int,
        @Query("season") seasonId: Int?
    ): NetworkResponse<List<ApiTeamStatsResponse>>

    /**
     * The response maps string keys to standings tables, one entry per key.
     */
    @GET("v2/tables/{compIds}")
    suspend fun getTables(
        @Path("compIds") compIds: String,
        @Query("season") seasonId: Int?
    ): NetworkResponse<Map<String, ApiStandingsTable>>

    /**
     * Gets form for the teams in the path, mapped by string key to form-match lists; images is
     * always sent, and null compId, season or max parameters are left out.
     */
    @GET("v2/form/{teamIds}")
    suspend fun getForm(
        @Path("teamIds") teamIds: String,
        @Query("compId") compIds: List<Int>?,
        @Query("season") seasonIds: List<Int>?,
        @Query("images") images: Boolean,
        @Query("max") max: Int?,
    ): NetworkResponse<Map<String, List<ApiTeamFormMatch>>>

    /**
     * Unlike the other match calls, this one takes teamId as a query value and returns a single
     * ApiMatch rather than a list.
     */
    @GET("v1/matches/current")
    suspend fun getCurrentMatch(
        @Query("teamId") teamId: String,
        @Query("images") images: Boolean,
        @Query("compId") compIds: List<Int>?,
        @Query("status") statuses: List<String>?,
    ): NetworkResponse<ApiMatch>

    @GET("v1/matches/{matchId}/commentary")
    suspend fun getMatchCommentary(
        @Path("matchId") matchId: Long,
    ): NetworkResponse<ApiMatchCommentary>

    /**
     * The v2 lookup by numeric id still answers with a list of matches.
     */
    @GET("v2/matches/{matchId}")
    suspend fun getMatch(
        @Path("matchId") matchId: Long,
        @Query("images") images: Boolean,
    ): NetworkResponse<List<ApiMatch>>

    /**
     * Only images, allSeasons and page are always sent; every other filter disappears when null.
     * The from and to values are passed as raw strings, so the caller decides their format.
     */
    @GET("v1/matches")
    suspend fun queryMatches(
        @Query("summary") summary: Boolean?,
        @Query("images") images: Boolean,
        @Query("allSeasons") allSeasons: Boolean,
        @Query("status") statuses: List<String>?,
        @Query("teamId") teamIds: List<String>?,
        @Query("compId") compIds: List<Int>?,
        @Query("season") seasonIds: List<Int>?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("page") page: Int,
        @Query("size") size: Int?,
        @Query("sort") sort: String?,
    ): NetworkResponse<List<ApiMatch>>

    /**
     * This endpoint uses the keys competitionId and seasonId, not the compId and season keys used
     * by the other endpoints.
     */
    @GET("v1/teams")
    suspend fun queryTeams(
        @Query("competitionId") compIds: List<Int>?,
        @Query("seasonId") seasonId: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int?,
        @Query("sort") sort: String?
    ): NetworkResponse<List<ApiTeam>>

    @GET("v2/teams/{teamId}")
    suspend fun getTeam(
        @Path("teamId") teamIds: String,
    ): NetworkResponse<List<ApiTeam>>
}
