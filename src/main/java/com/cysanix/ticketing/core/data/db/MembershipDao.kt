/*
 * Room access to the membership table: reads are Flows that re-emit when the table changes, while
 * inserts and deletes are suspend calls. Inserts replace any conflicting row. updateAllMemberships
 * runs deleteAll and then insertMemberships inside one transaction.
 */
package com.cysanix.ticketing.core.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.cysanix.ticketing.core.data.db.models.DbMembership
import kotlinx.coroutines.flow.Flow

@Dao
interface MembershipDao {

    @Query("SELECT * FROM membership")
    fun getAllMembershipsFlow(): Flow<List<DbMembership>>

    @Query("DELETE FROM membership")
    suspend fun deleteAll()

    /**
     * REPLACE means a membership that conflicts with a stored row overwrites it instead of
     * failing.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertMembership(ticket: DbMembership)

    @Insert(onConflict = REPLACE)
    suspend fun insertMemberships(tickets: List<DbMembership>)

    // Replaces all stored memberships with the given list
    @Transaction
    suspend fun updateAllMemberships(memberships: List<DbMembership>) {
        // Deleting first drops memberships absent from the new list; the transaction commits both
        // steps together.
        deleteAll()
        insertMemberships(memberships)
    }

    /**
     * Emits null while no membership has this id.
     */
    @Query("SELECT * FROM membership WHERE id = :membershipId")
    fun getMembership(membershipId: String): Flow<DbMembership?>

    @Query("DELETE FROM membership WHERE id = :membershipId")
    suspend fun deleteMembership(membershipId: String)
}
