/*
 * The three states the redeem tickets screen can be in.
 */
package com.cysanix.football.burnley.ticketing.redeem

enum class RedeemTicketsScreenState {
    INPUT,
    SELECT_TICKETS,
    CONFIRMATION,
}
