/*
 * Stored team entry with its ids, where pulseTeamId and pulseCompId may be null when JSON omits
 * them.
 */
package com.cysanix.football.burnley.config.data.db

import com.cysanix.football.burnley.config.domain.models.RemoteConfigTeam

data class DbRemoteConfigTeam(
    override val id: String,
    override val team: String,
    override val tableCompId: Int,
    override val pulseTeamId: Int?,
    override val pulseCompId: Int?,
) : RemoteConfigTeam
