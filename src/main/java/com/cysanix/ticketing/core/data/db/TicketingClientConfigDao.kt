/*
 * Room access to the ticketing_remote_config table; the Flow read emits null while the table is
 * empty, inserts replace conflicting rows, and clear empties the table.
 */
package com.cysanix.ticketing.core.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.cysanix.ticketing.core.data.db.models.DbTicketingClientConfig
import kotlinx.coroutines.flow.Flow

@Dao
interface TicketingClientConfigDao {

    @Insert(onConflict = REPLACE)
    suspend fun insertClientConfig(remoteConfig: DbTicketingClientConfig)

    @Query("SELECT * FROM ticketing_remote_config")
    fun getClientConfig(): Flow<DbTicketingClientConfig?>

    @Query("DELETE FROM ticketing_remote_config")
    suspend fun clear()
}
