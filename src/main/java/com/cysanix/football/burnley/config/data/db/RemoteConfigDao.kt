package com.cysanix.football.burnley.config.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface RemoteConfigDao {
    @Query("SELECT * FROM DbRemoteConfig LIMIT 1")
    suspend fun getRemoteConfig(): DbRemoteConfig?

    /** The config always has id 0, so a new one replaces the cached one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteConfig(config: DbRemoteConfig)
}
