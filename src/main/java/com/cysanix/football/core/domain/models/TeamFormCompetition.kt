/*
 * Competition reference for a form match: numeric id and name.
 */
package com.cysanix.football.core.domain.models

interface TeamFormCompetition {
    val id: Int
    val name: String
}
