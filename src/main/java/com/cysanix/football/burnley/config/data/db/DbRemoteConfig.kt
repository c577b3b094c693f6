/*
 * Room entity that holds the whole remote config; Converters store its nested fields as JSON, and
 * any row built without an id gets key 0.
 */
package com.cysanix.football.burnley.config.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cysanix.football.burnley.config.domain.models.RemoteConfig

@Entity
data class DbRemoteConfig(
    @PrimaryKey val id: Int = 0,
    override val minVersionCode: DbRemoteConfigUpdaterInfo,
    override val teams: List<DbRemoteConfigTeam>,
    override val bridgeEvents: DbRemoteConfigBridgeEvents,
    override val links: DbRemoteConfigLinks
): RemoteConfig
