/*
 * Declares the config database: one DbRemoteConfig table at schema version 1, with Converters for
 * its JSON columns.
 */
package com.cysanix.football.burnley.config.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [DbRemoteConfig::class], version = 1)
@TypeConverters(Converters::class)
internal abstract class RemoteConfigDatabase : RoomDatabase() {
    abstract fun remoteConfigDao(): RemoteConfigDao

    companion object {
        private const val DATABASE_NAME = "RemoteConfigDatabase"

        /**
         * A version change with no migration drops and recreates the table, so the cached config
         * is lost rather than the open failing.
         */
        fun buildDatabase(context: Context): RemoteConfigDatabase =
            Room.databaseBuilder(context, RemoteConfigDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
    }
}
