package com.cysanix.football.burnley.matchcentre.entities

import com.belralin.icutils.utils.StringResourceItem

/**
 * EntryItem represents commentary/event entries in the match
 */
data class EntryItem (
        val minute: String?,
        val title: StringResourceItem?,
        val description: String? = null,
        val descriptionRes: StringResourceItem? = null,
        val highlighted: Boolean
)
