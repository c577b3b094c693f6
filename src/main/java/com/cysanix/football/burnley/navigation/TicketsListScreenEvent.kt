/*
 * Ticket-list navigation event whose popUpToEvent defaults to TicketingHomeScreenEvent when none
 * is given.
 */
package com.cysanix.football.burnley.navigation

data class TicketsListScreenEvent(
    override val popUpToEvent: MainScreenNavigationEvent = TicketingHomeScreenEvent,
) : PopUpMainScreenNavigationEvent
