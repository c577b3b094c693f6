package com.cysanix.football.burnley.config.data.db

import com.cysanix.football.burnley.config.domain.models.RemoteConfigUpdaterInfo

/** Kept as a JSON column of DbRemoteConfig. */
data class DbRemoteConfigUpdaterInfo(override val android: Int) : RemoteConfigUpdaterInfo
