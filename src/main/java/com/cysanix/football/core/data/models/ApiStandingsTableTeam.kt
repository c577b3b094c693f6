/*
 * Holds one team's row of a standings table as decoded by kotlinx.serialization, and exposes it
 * through the StandingsTableTeam domain interface so other layers need not depend on this data
 * class. Each statistic comes as an overall figure plus home and away splits, and any of them may
 * be null.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.StandingsTableTeam
import kotlinx.serialization.Serializable

/**
 * Only imageUrls has a default, so a missing key decodes to an empty map. Under the default Json
 * settings, teamId and every nullable field without a default must still appear in the input, even
 * if its value is null.
 */
@Serializable
data class ApiStandingsTableTeam(
    override val teamId: String,
    override val name: String?,
    override val shortName: String?,
    override val abbreviation: String?,
    override val imageUrls: Map<String, String> = emptyMap(),
    override val points: Int?,
    override val pointsHome: Int?,
    override val pointsAway: Int?,
    override val position: Int?,
    override val positionHome: Int?,
    override val positionAway: Int?,
    override val played: Int?,
    override val playedHome: Int?,
    override val playedAway: Int?,
    override val won: Int?,
    override val wonHome: Int?,
    override val wonAway: Int?,
    override val lost: Int?,
    override val lostHome: Int?,
    override val lostAway: Int?,
    override val drawn: Int?,
    override val drawnHome: Int?,
    override val drawnAway: Int?,
    override val goalsFor: Int?,
    override val goalsForHome: Int?,
    override val goalsForAway: Int?,
    override val goalsAgainst: Int?,
    override val goalsAgainstHome: Int?,
    override val goalsAgainstAway: Int?
) : StandingsTableTeam
