/*
 * Three screen states whose declaration order gives ordinals SELECT 0, SHARE 1, CONFIRMATION 2.
 */
package com.cysanix.football.burnley.ticketing.transfer

enum class TransferTicketScreenState {
    SELECT, SHARE, CONFIRMATION,
}
