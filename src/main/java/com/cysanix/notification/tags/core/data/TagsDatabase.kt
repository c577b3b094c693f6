/*
 * Declares the Room database that holds the tags table at schema version 1, and opens it by file
 * name.
 */
package com.cysanix.notification.tags.core.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cysanix.notification.tags.core.data.models.EntityTag

@Database(entities = [EntityTag::class], version = 1)
internal abstract class TagsDatabase : RoomDatabase() {
    abstract fun tagsDao(): TagsDao

    companion object {
        private const val DATABASE_NAME = "TagsDatabase"

        /**
         * No migrations are given, so a change of version drops and recreates the tags table and
         * empties the local copy.
         */
        fun buildDatabase(context: Context): TagsDatabase =
            Room.databaseBuilder(context, TagsDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
    }
}
