/*
 * A side in a form match; score is required, halfTimeScore may be null.
 */
package com.cysanix.football.core.domain.models

interface TeamFormTeam {
    val id: String
    val name: String?
    val shortName: String?
    val abbreviation: String?
    val imageUrls: Map<String, String>
    val score: Int
    val halfTimeScore: Int?
}
