/*
 * Holds one ticket's display data and works out from its status, transfer state and event time
 * whether its barcode may be shown.
 */
package com.cysanix.ticketing.ui.entities

import com.belralin.icutils.utils.asZonedDateTime
import com.cysanix.ticketing.core.domain.models.BarcodeType
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

data class TicketItem(
	val id: String,
	val status: TicketStatus,
	val transferStatus: TicketTransferStatus,
	val waiverStatus: TicketWaiverStatus,
	val dateTime: LocalDateTime?,
	val barcodeContent: String?,
	val barcodeType: BarcodeType,
	val barcodeVisibilityWindowHours: Int,
	val eventName: String?,
	val eventId: String?,
	val sourceSystem: String?,
	val venue: String?,
	val ticketType: String?,
	val ticketId: String,
	val entrance: String?,
	val stand: String?,
	val block: String?,
	val row: String?,
	val seat: String?,
	val nfcUrl: String?,
	val seasonTicket: Boolean,
	val year: String?,
) {
	// The barcode is shown for valid, untransferred tickets once the event is within the visibility window
	// (or when the event has no date).
	val showBarcode: Boolean
		get() {
			val isStatusValid = status == TicketStatus.VALID
			// Every transfer state except TransferComplete counts as not transferred.
			val isNotTransferred = transferStatus !is TicketTransferStatus.TransferComplete
			
			// The stored local time is read as UTC, and a null dateTime falls through to true.
			val eventIsWithinWindow = dateTime?.asZonedDateTime(ZoneId.of("UTC"))?.let {
				// Hours until the event: an event 30 hours ahead with a 24-hour window gives
				// false, while past events give negative hours and pass.
				Duration.between(ZonedDateTime.now(ZoneId.of("UTC")), it).seconds / 3600f <= barcodeVisibilityWindowHours
			} ?: true
			
			return isStatusValid && isNotTransferred && eventIsWithinWindow
		}
}
