/*
 * Carries the event id, source system and an optional, nullable ticket preselected for transfer.
 */
package com.cysanix.football.burnley.navigation

data class TransferTicketScreenEvent(
    val eventId: String,
    val sourceSystem: String,
    val preSelectedTicketId: String?,
) : MainScreenNavigationEvent
