/*
 * Fixed sample list of five linked accounts for previews. JvmName keeps the Java class name
 * holding this top-level property as LinkedAccountItemKt.
 */
@file:JvmName("LinkedAccountItemKt")

package com.cysanix.ticketing.ui.entities

/**
 * The entries cover both a null and a non-null alias. The last entry is an unlinked, pending
 * account with a different email, so previews show each state. Ids "111" to "555" are all
 * distinct.
 */
val TICKETING_TEST_DATA_LINKED_ACCOUNT_ITEMS = listOf(
    LinkedAccountItem(
        id = "111",
        sourceSystemId = "BELRALIN_TICKETS",
        sourceSystemUserId = "#111",
        email = "something@something.com",
        alias = null,
        linked = true,
        pending = false,
    ),
    LinkedAccountItem(
        id = "222",
        sourceSystemId = "BELRALIN_TICKETS",
        sourceSystemUserId = "#222",
        email = "something@something.com",
        alias = null,
        linked = true,
        pending = false,
    ),
    LinkedAccountItem(
        id = "333",
        sourceSystemId = "BELRALIN_TICKETS",
        sourceSystemUserId = "#333",
        email = "something@something.com",
        alias = "Alias Name",
        linked = true,
        pending = false,
    ),
    LinkedAccountItem(
        id = "444",
        sourceSystemId = "BELRALIN_TICKETS",
        sourceSystemUserId = "#444",
        email = "something@something.com",
        alias = "Alias Name",
        linked = true,
        pending = false,
    ),
    LinkedAccountItem(
        id = "555",
        sourceSystemId = "BELRALIN_TICKETS",
        sourceSystemUserId = "#555",
        email = "something_else@something.com",
        alias = "Alias Name",
        linked = false,
        pending = true,
    ),
)
