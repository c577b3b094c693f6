/*
 * Maps the API's ticket-details JSON onto the domain TicketDetails interface, exposing the zoned
 * event-start string as a LocalDateTime.
 */
package com.cysanix.ticketing.core.data.api.models

import com.belralin.icutils.utils.getLocalDateTimeFromZonedString
import com.cysanix.ticketing.core.domain.models.TicketDetails
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiTicketDetails(
    override val id: String,
    val eventStart: String?,
    override val eventName: String?,
    @SerialName("sourceSystemVenueName")
    override val venueName: String?,
    override val price: Double?,
    override val priceClass: String?,
    override val priceBand: String?,
    override val entranceGate: String?,
    override val seatNumber: String?,
    override val seatRow: String?,
    @SerialName("blockReference")
    override val block: String?,
    override val areaName: String?,
    override val sourceSystem: String,
    override val sourceSystemId: String,
    override val sourceSystemEventId: String?,
    @SerialName("season")
    override val seasonTicket: Boolean,
    override val year: Int?
) : TicketDetails {
    /**
     * This getter parses eventStart again on every access, since the result is not stored; a null
     * eventStart returns null without calling the parser.
     */
    override val startDateTime: LocalDateTime? get() =
        eventStart?.let { getLocalDateTimeFromZonedString(it) }
}
