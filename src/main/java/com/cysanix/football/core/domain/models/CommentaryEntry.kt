/*
 * Describes one commentary line: its text, optional clock time, period number, entry type, and up
 * to two players with optional headshots.
 */
package com.cysanix.football.core.domain.models

interface CommentaryEntry {

    val comment: String

    val time: String?

    val period: Int

    val type: CommentaryEntryType

    val playerId: Long?

    val headshotImageUrl: String?

    val secondaryPlayerId: Long?

    val secondaryHeadshotImageUrl: String?
}
