/*
 * Turns a fetched ApiRemoteConfig into the DbRemoteConfig row by copying each field into its Db
 * counterpart. Teams keep their order, and the id is left to DbRemoteConfig's default.
 */
package com.cysanix.football.burnley.config.data.db

import com.cysanix.football.burnley.config.data.api.ApiRemoteConfig

/** The fetched config as the database keeps it: always one row. */
internal object RemoteConfigDbMapper {
    fun map(config: ApiRemoteConfig) = DbRemoteConfig(
        minVersionCode = DbRemoteConfigUpdaterInfo(config.minVersionCode.android),
        teams = config.teams.map { DbRemoteConfigTeam(it.id, it.team, it.tableCompId, it.pulseTeamId, it.pulseCompId) },
        bridgeEvents = DbRemoteConfigBridgeEvents(config.bridgeEvents.seasonId),
        links = with(config.links) { DbRemoteConfigLinks(buyTickets, hospitality, conferenceAndEvents, memberships) },
    )
}
