/*
 * Gives Room access to the tags table. It offers a Flow of rows sorted by tag, inserts that
 * replace conflicting rows, deletes by name or of every row, and a transactional full replacement.
 */
package com.cysanix.notification.tags.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cysanix.notification.tags.core.data.models.EntityTag
import kotlinx.coroutines.flow.Flow

@Dao
internal interface TagsDao {

    @Query("SELECT * FROM tags ORDER BY tag ASC")
    fun getTags(): Flow<List<EntityTag>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTags(tags: List<EntityTag>)

    @Query("DELETE FROM tags")
    suspend fun deleteAllTags()

    @Query("DELETE FROM tags WHERE tag in (:name)")
    suspend fun deleteTags(name: Array<String>)

    /**
     * Both steps run in one transaction, so observers of getTags are not shown the table emptied
     * between the delete and the insert.
     */
    @Transaction
    suspend fun deleteAllAndInsertTags(tags: List<EntityTag>) {
        deleteAllTags()
        insertTags(tags)
    }
}
