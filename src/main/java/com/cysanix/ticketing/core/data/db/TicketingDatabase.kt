/*
 * Declares the Room database holding tickets, memberships and the client config, with one DAO
 * accessor per table. Column types that Room cannot store directly go through
 * TicketingRoomConverter and LocalDateTimeRoomConverter. buildDatabase opens the file named by
 * DATABASE_NAME.
 */
package com.cysanix.ticketing.core.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cysanix.ticketing.core.data.db.models.DbMembership
import com.cysanix.ticketing.core.data.db.models.DbTicket
import com.cysanix.ticketing.core.data.db.models.DbTicketingClientConfig
import com.cysanix.utils.room.LocalDateTimeRoomConverter

/**
 * Changing version without a matching migration makes the destructive fallback below drop and
 * recreate every table.
 */
@Database(
    entities = [DbTicket::class, DbMembership::class, DbTicketingClientConfig::class],
    version = 4,
)
@TypeConverters(TicketingRoomConverter::class, LocalDateTimeRoomConverter::class)
internal abstract class TicketingDatabase : RoomDatabase() {
    abstract fun ticketsDao(): TicketsDao

    abstract fun membershipDao(): MembershipDao

    abstract fun clientConfigDao(): TicketingClientConfigDao

    companion object {
        private const val DATABASE_NAME = "TicketingDatabase"

        /**
         * Each call builds a new instance; with no migration path Room wipes cached data instead
         * of failing.
         */
        fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                TicketingDatabase::class.java,
                DATABASE_NAME,
            ).fallbackToDestructiveMigration().build()
    }
}
