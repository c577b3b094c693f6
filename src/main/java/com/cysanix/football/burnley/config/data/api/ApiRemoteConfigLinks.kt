/*
 * Decodes the remote config's link strings with kotlinx.serialization and exposes them through the
 * domain RemoteConfigLinks interface.
 */
package com.cysanix.football.burnley.config.data.api

import com.cysanix.football.burnley.config.domain.models.RemoteConfigLinks
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing.
 */
@Serializable
data class ApiRemoteConfigLinks(
    override val buyTickets: String,
    override val hospitality: String,
    override val conferenceAndEvents: String,
    override val memberships: String
) : RemoteConfigLinks
