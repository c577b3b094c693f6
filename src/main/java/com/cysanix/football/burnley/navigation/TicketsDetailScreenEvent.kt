/*
 * Navigation event carrying an event's ticket ids, source system and an optional ticket to land
 * on.
 */
package com.cysanix.football.burnley.navigation

data class TicketsDetailScreenEvent(
    val eventId: String,
    val sourceSystem: String,
    val ticketIds: List<String>,
    val landingTicketId: String?,
) : MainScreenNavigationEvent
