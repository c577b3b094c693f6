/*
 * A closed set of entries on the ticketing home screen, each tied to a string resource for its
 * label; the view model matches on these objects to choose where a tap leads.
 */
package com.cysanix.football.burnley.ticketing.home

import com.cysanix.football.burnley.ticketing.R

/**
 * text holds a string resource id, not the label itself.
 */
sealed class TicketingHomeItem(open val text: Int) {

    data object TicketWallet: TicketingHomeItem(R.string.ticketing_home_item_wallet)
    data object BuyTickets: TicketingHomeItem(R.string.ticketing_home_item_buy_tickets)
    data object Hospitality: TicketingHomeItem(R.string.ticketing_home_item_hospitality)
    data object ConferenceAndEvents: TicketingHomeItem(R.string.ticketing_home_item_conference_and_events)
    data object Memberships: TicketingHomeItem(R.string.ticketing_home_item_memberships)
    data object MatchdayInfo: TicketingHomeItem(R.string.ticketing_home_item_matchday_info)
}
