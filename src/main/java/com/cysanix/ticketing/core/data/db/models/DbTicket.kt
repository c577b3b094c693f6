/*
 * Room entity storing one ticket per row in the "tickets" table and implementing the domain Ticket
 * interface, so a loaded row can be handed on as a Ticket. Its JsonObject, LocalDateTime and enum
 * fields can only be persisted if Room has type converters for them.
 */
package com.cysanix.ticketing.core.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cysanix.ticketing.core.domain.models.BarcodeType
import com.cysanix.ticketing.core.domain.models.Ticket
import com.cysanix.ticketing.core.domain.models.TicketTransferState
import java.time.LocalDateTime
import kotlinx.serialization.json.JsonObject

/**
 * The id is the primary key, so a second ticket saved with an id already stored collides with that
 * row rather than adding a new one.
 */
@Entity(tableName = "tickets")
data class DbTicket(
    @PrimaryKey override val id: String,
    override val status: String,
    override val metadata: JsonObject?,
    override val startDateTime: LocalDateTime?,
    override val eventName: String?,
    override val venueName: String?,
    override val price: Double?,
    override val priceClass: String?,
    override val priceBand: String?,
    override val entranceGate: String?,
    override val seatNumber: String?,
    override val seatRow: String?,
    override val block: String?,
    override val areaName: String?,
    override val sourceSystem: String,
    override val sourceSystemId: String,
    override val sourceSystemEventId: String?,
    override val seasonTicket: Boolean,
    override val transferable: Boolean,
    override val transferState: TicketTransferState,
    override val transferredTicketOwnerName: String?,
    override val barcode: String?,
    override val barcodeType: BarcodeType,
    override val barcodeVisibilityWindowHours: Int,
    override val year: Int?
) : Ticket
