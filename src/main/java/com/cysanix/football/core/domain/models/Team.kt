/*
 * Team identity with image URLs and an optional domestic league reference.
 */
package com.cysanix.football.core.domain.models

interface Team {
    val id: String
    val name: String?
    val shortName: String?
    val abbreviation: String?
    val imageUrls: Map<String, String>
    val domesticLeague: TeamDomesticLeague?
}
