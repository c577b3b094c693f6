/*
 * One team row in a standings table: identity, image URLs and per-team totals.
 */
package com.cysanix.football.core.domain.models

interface StandingsTableTeam {
    val teamId: String
    val name: String?
    val shortName: String?
    val abbreviation: String?
    val imageUrls: Map<String, String>
    /**
     * Each statistic comes as overall, away and home values, all nullable, so any one of them may
     * be absent independently of the others.
     */
    val goalsAgainst: Int?
    val goalsAgainstAway: Int?
    val goalsAgainstHome: Int?
    val drawn: Int?
    val drawnAway: Int?
    val drawnHome: Int?
    val goalsFor: Int?
    val goalsForAway: Int?
    val goalsForHome: Int?
    val lost: Int?
    val lostAway: Int?
    val lostHome: Int?
    val played: Int?
    val playedAway: Int?
    val playedHome: Int?
    val points: Int?
    val pointsAway: Int?
    val pointsHome: Int?
    val position: Int?
    val positionAway: Int?
    val positionHome: Int?
    val won: Int?
    val wonAway: Int?
    val wonHome: Int?
}
