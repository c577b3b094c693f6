/*
 * Decodes one remote-config team entry with kotlinx.serialization and exposes it through the
 * domain RemoteConfigTeam interface.
 */
package com.cysanix.football.burnley.config.data.api

import com.cysanix.football.burnley.config.domain.models.RemoteConfigTeam
import kotlinx.serialization.Serializable

/**
 * Only the two pulse ids accept null; the other three properties must hold values.
 */
@Serializable
data class ApiRemoteConfigTeam(
    override val id: String,
    override val team: String,
    override val tableCompId: Int,
    override val pulseTeamId: Int?,
    override val pulseCompId: Int?,
) : RemoteConfigTeam
