/*
 * A match official, with a flag marking whether they are the referee.
 */
package com.cysanix.football.core.domain.models

interface MatchOfficial {
    val id: Long
    val name: String
    val type: String?
    val referee: Boolean
}
