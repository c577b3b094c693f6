/*
 * Player details for an event, with an Int id, unlike MatchTeamPlayer's Long.
 */
package com.cysanix.football.core.domain.models

interface MatchEventPlayerDetails {
    val id: Int
    val firstName: String?
    val lastName: String?
    val known: String?
    val imageUrl: String?
}
