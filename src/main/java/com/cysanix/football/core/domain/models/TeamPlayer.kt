/*
 * A player's entry for one team, season and competition, with names, images, position, loan flag
 * and optional stats.
 */
package com.cysanix.football.core.domain.models

interface TeamPlayer {
    val playerId: String
    val teamId: String
    val seasonId: Int
    val competitionId: Int
    val firstName: String?
    val lastName: String?
    val known: String?
    val playerImageUrls: Map<String, String>
    /**
     * Nullable, unlike playerImageUrls.
     */
    val teamImageUrls: Map<String, String>?
    val position: String?
    val onLoan: Boolean
    val shirtNumber: Int?
    val height: Double?
    val stats: TeamPlayerStats?
}
