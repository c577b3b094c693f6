/*
 * Describes one player in a team lineup: identity, shirt number, optional formation slot and
 * image, match stats, and substitution and starter flags.
 */
package com.cysanix.football.ui.lineups.entities

data class LineupsPlayerItem(
        val id: Long,
        val shirtNumber: Int,
        val playerName: String,
        val formationPosition: Int?,
        val imageUrl: String?,
        val redCards: Int,
        val yellowCards: Int,
        val goals: Int,
        val ownGoals: Int,
        val assists: Int,
        val subbedOn: Boolean,
        val subbedOff: Boolean,
        val startingPlayer: Boolean
) {
    /**
     * Each flag is true only for a count of one or more, so zero or negative counts read false.
     */
    val hasYellowCards = yellowCards > 0
    val hasRedCards = redCards > 0
    val hasGoals = goals > 0
    val hasOwnGoals = ownGoals > 0
    val hasAssists = assists > 0
    val wasSubbedOnOrOff = subbedOn || subbedOff
}
