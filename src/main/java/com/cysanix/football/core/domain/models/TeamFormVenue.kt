/*
 * Venue for a form match; unlike MatchVenue, location is non-null.
 */
package com.cysanix.football.core.domain.models

interface TeamFormVenue {
    val id: Int
    val name: String
    val location: String
}
