/*
 * Immutable UI model of one linked account, with its source-system identity and linked and pending
 * flags.
 */
package com.cysanix.ticketing.ui.entities

data class LinkedAccountItem(
    val id: String,
    val sourceSystemId: String,
    val sourceSystemUserId: String,
    val email: String?,
    val alias: String?,
    val linked: Boolean,
    val pending: Boolean,
)
