package com.cysanix.football.burnley.config.domain.models

/** The club's settings that the app fetches at start: teams, links and the minimum version. */
interface RemoteConfig {
    val minVersionCode: RemoteConfigUpdaterInfo
    val teams: List<RemoteConfigTeam>
    val bridgeEvents: RemoteConfigBridgeEvents
    val links: RemoteConfigLinks
}

/** A team of the club with its ids at the data providers. */
interface RemoteConfigTeam {
    val id: String
    val team: String
    val tableCompId: Int
    val pulseTeamId: Int?
    val pulseCompId: Int?
}

/** The ticketing links the app opens in the browser. */
interface RemoteConfigLinks {
    val buyTickets: String
    val hospitality: String
    val conferenceAndEvents: String
    val memberships: String
}

/** The lowest app version that may still run. */
interface RemoteConfigUpdaterInfo {
    val android: Int
}

interface RemoteConfigBridgeEvents {
    val seasonId: String
}
