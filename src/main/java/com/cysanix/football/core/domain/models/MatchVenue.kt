/*
 * Read-only contract for a venue: numeric id, name, optional location.
 */
package com.cysanix.football.core.domain.models

interface MatchVenue {
    val id: Int
    val name: String
    val location: String?
}
