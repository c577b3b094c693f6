/*
 * Maps a serialized ticket payload onto the domain Ticket interface. Most fields come straight
 * from JSON, and a few are renamed through SerialName. The start time, barcode type and transfer
 * details are instead derived on every read from raw strings and the nested transfer state.
 */
package com.cysanix.ticketing.core.data.api.models

import com.belralin.icutils.utils.getLocalDateTimeFromZonedString
import com.cysanix.ticketing.core.domain.models.BarcodeType
import com.cysanix.ticketing.core.domain.models.Ticket
import com.cysanix.ticketing.core.domain.models.TicketTransferState
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class ApiTicket(
    override val id: String,
    override val status: String,
    override val metadata: JsonObject?,
    val eventStart: String?,
    override val eventName: String?,
    @SerialName("sourceSystemVenueName") override val venueName: String?,
    override val price: Double?,
    override val priceClass: String?,
    override val priceBand: String?,
    override val entranceGate: String?,
    override val seatNumber: String?,
    override val seatRow: String?,
    @SerialName("blockReference") override val block: String?,
    override val areaName: String?,
    override val sourceSystem: String,
    override val sourceSystemId: String,
    override val sourceSystemEventId: String?,
    @SerialName("season") override val seasonTicket: Boolean,
    override val transferable: Boolean,
    @SerialName("transferState")
    val ticketTransferState: ApiTicketTransferState,
    override val barcode: String?,
    val linearBarcodeType: String?,
    val matrixBarcodeType: String?,
    @SerialName("barcodeVisibilityWindow")
    override val barcodeVisibilityWindowHours: Int,
    override val year: Int?
) : Ticket {
    /**
     * Parsed again on every access, and null when the payload has no eventStart.
     */
    override val startDateTime: LocalDateTime?
        get() = eventStart?.let { getLocalDateTimeFromZonedString(it) }

    /**
     * If neither barcode field holds a recognised value, including when both are null, the result
     * falls back to QR.
     */
    override val barcodeType: BarcodeType
        get() = when {
            // The matrix type is checked first, so a ticket that declares both qr and code128
            // resolves to QR. Both comparisons ignore case, so "QR" or "Code128" also match.
            matrixBarcodeType?.equals("qr", ignoreCase = true) == true -> BarcodeType.QR
            linearBarcodeType?.equals("code128", ignoreCase = true) == true -> BarcodeType.CODE_128
            else -> BarcodeType.QR // Default when not specified
        }
    /**
     * Both transfer properties read from the nested transfer-state object on each access rather
     * than keeping their own fields.
     */
    override val transferState: TicketTransferState
        get() = ticketTransferState.status
    override val transferredTicketOwnerName: String?
        get() = ticketTransferState.ownerName
}
