/*
 * Decodes one commentary entry from the API and serves it as the domain CommentaryEntry, turning
 * the raw type text into a CommentaryEntryType when read.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.data.toCommentaryEntryType
import com.cysanix.football.core.domain.models.CommentaryEntry
import com.cysanix.football.core.domain.models.CommentaryEntryType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "type" maps to typeString, leaving the name type free for the interface's converted
 * value.
 */
@Serializable
data class ApiCommentaryEntry(
    override val comment: String,
    override val time: String?,
    override val period: Int,
    @SerialName("type")
    val typeString: String,
    override val playerId: Long?,
    override val headshotImageUrl: String?,
    override val secondaryPlayerId: Long?,
    override val secondaryHeadshotImageUrl: String?
) : CommentaryEntry {
    /**
     * This getter has no backing field, so it is not serialized, and the conversion runs again on
     * every access.
     */
    override val type: CommentaryEntryType
        get() = typeString.toCommentaryEntryType()
}
