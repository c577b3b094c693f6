/*
 * Stored bridge-events config, holding only a season id as a string.
 */
package com.cysanix.football.burnley.config.data.db

import com.cysanix.football.burnley.config.domain.models.RemoteConfigBridgeEvents

data class DbRemoteConfigBridgeEvents(
    override val seasonId: String,
) : RemoteConfigBridgeEvents
