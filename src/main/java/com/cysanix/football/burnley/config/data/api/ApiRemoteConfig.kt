/*
 * Decodable model of the remote config payload that also implements the domain RemoteConfig, so
 * decoded values can be used wherever a RemoteConfig is expected.
 */
package com.cysanix.football.burnley.config.data.api

import com.cysanix.football.burnley.config.domain.models.RemoteConfig
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the four keys is missing.
 */
@Serializable
data class ApiRemoteConfig(
    override val minVersionCode: ApiRemoteConfigUpdaterInfo,
    override val teams: List<ApiRemoteConfigTeam>,
    override val bridgeEvents: ApiRemoteConfigBridgeEvents,
    override val links: ApiRemoteConfigLinks,
) : RemoteConfig
