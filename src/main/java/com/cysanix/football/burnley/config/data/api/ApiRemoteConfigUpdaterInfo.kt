/*
 * Serializable config model holding one Android Int, exposed through the domain
 * RemoteConfigUpdaterInfo interface.
 */
package com.cysanix.football.burnley.config.data.api

import com.cysanix.football.burnley.config.domain.models.RemoteConfigUpdaterInfo
import kotlinx.serialization.Serializable

@Serializable
data class ApiRemoteConfigUpdaterInfo(override val android: Int) : RemoteConfigUpdaterInfo
