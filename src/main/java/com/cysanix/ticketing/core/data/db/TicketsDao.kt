/*
 * Room access to the tickets table. Reads return Flows that re-emit whenever the table changes,
 * and writes are suspend calls. Inserts replace conflicting rows. updateAllTickets swaps the whole
 * table in one transaction.
 */
package com.cysanix.ticketing.core.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.cysanix.ticketing.core.data.db.models.DbTicket
import kotlinx.coroutines.flow.Flow

@Dao
interface TicketsDao {

    @Query("SELECT * FROM tickets")
    fun getAllTicketsFlow(): Flow<List<DbTicket>>

    /**
     * A ticket matches only when both sourceSystem and sourceSystemEventId are equal; an empty
     * list is emitted when none do.
     */
    @Query("SELECT * FROM tickets WHERE sourceSystem = :sourceSystem AND sourceSystemEventId = :sourceSystemEventId")
    fun getTicketsBySourceSystemEventId(sourceSystem: String, sourceSystemEventId: String): Flow<List<DbTicket>>

    @Query("DELETE FROM tickets")
    suspend fun deleteAll()

    @Insert(onConflict = REPLACE)
    suspend fun insertTicket(ticket: DbTicket)

    @Insert(onConflict = REPLACE)
    suspend fun insertTickets(tickets: List<DbTicket>)

    // Replaces all stored tickets with the given list
    @Transaction
    suspend fun updateAllTickets(tickets: List<DbTicket>) {
        // Deleting first drops tickets absent from the new list, and the transaction makes the
        // delete and insert commit as one unit.
        deleteAll()
        insertTickets(tickets)
    }

    /**
     * Emits null while no ticket has this id.
     */
    @Query("SELECT * FROM tickets WHERE id = :ticketId")
    fun getTicket(ticketId: String): Flow<DbTicket?>

    @Query("DELETE FROM tickets WHERE id = :ticketId")
    suspend fun deleteTicket(ticketId: String)
}
