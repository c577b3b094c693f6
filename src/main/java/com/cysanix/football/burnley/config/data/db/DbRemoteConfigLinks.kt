/*
 * Stored link strings for tickets, hospitality, conference and events, and memberships, kept as
 * JSON by Converters.
 */
package com.cysanix.football.burnley.config.data.db

import com.cysanix.football.burnley.config.domain.models.RemoteConfigLinks

data class DbRemoteConfigLinks(
    override val buyTickets: String,
    override val hospitality: String,
    override val conferenceAndEvents: String,
    override val memberships: String,
) : RemoteConfigLinks
