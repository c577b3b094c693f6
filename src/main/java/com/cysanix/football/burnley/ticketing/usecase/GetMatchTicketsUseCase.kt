/*
 * Turns the shared ticket stream into the single ticket event for one match. It emits null when
 * the match is outside the kickoff time window or when no ticket matches. Because the window is
 * checked inside map, it is re-evaluated against the current clock on every upstream emission.
 */
package com.cysanix.football.burnley.ticketing.usecase

import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.mapper.TicketEventMapper
import com.cysanix.ticketing.ui.entities.TicketEventItem
import com.cysanix.ticketing.ui.mappers.TicketEventItemMapper
import java.time.Duration
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonPrimitive

class GetMatchTicketsUseCase @Inject constructor(
    private val ticketsDataSource: TicketsDataSource,
) {
    operator fun invoke(
        matchId: String,
        matchKickoff: LocalDateTime?,
        filterByTime: Boolean = true
    ): Flow<TicketEventItem?> {
        return ticketsDataSource.getAllTicketsFlow().map { response ->
            return@map if (shouldShowTickets(matchKickoff, filterByTime)) {
                // first() throws when no ticket carries this match's id. runCatching turns that,
                // or any mapping failure, into a null emission instead of ending the flow.
                runCatching {
                    TicketEventItemMapper.map(
                        TicketEventMapper.mapTickets(
                            response.filter { (it.metadata?.get("matchId") as? JsonPrimitive)?.content == matchId }
                        ).first()
                    )
                }.getOrNull()
            } else null
        }
    }

    // Tickets are shown from 12 hours before kickoff until 5 hours after it.
    private fun shouldShowTickets(dateTime: LocalDateTime?, filterByTime: Boolean): Boolean {
        if (!filterByTime) return true
        // With time filtering on, an unknown kickoff always hides tickets.
        if (dateTime == null) return false
        // The duration is positive once kickoff has passed. For example, 3 hours before kickoff
        // gives -180 minutes, which is -3f and inside the range, while 6 hours after gives 6f and
        // is rejected.
        return Duration.between(dateTime, LocalDateTime.now()).toMinutes() / 60f in -12f..5f
    }
}
