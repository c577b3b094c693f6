/*
 * Holds a teamId and compId pair with field-based equality and copy.
 */
package com.cysanix.football.burnley.config.domain.usecases

data class PulseIds(
    val teamId: Int,
    val compId: Int,
)
