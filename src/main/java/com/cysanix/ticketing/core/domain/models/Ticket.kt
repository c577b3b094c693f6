/*
 * Full ticket: TicketDetails plus barcode, status, visibility window, transfer state and raw JSON
 * metadata.
 */
package com.cysanix.ticketing.core.domain.models

import kotlinx.serialization.json.JsonObject

interface Ticket : TicketDetails {
    val barcodeType: BarcodeType
    val barcode: String?
    val status: String
    val barcodeVisibilityWindowHours: Int
    val transferable: Boolean
    val transferState: TicketTransferState
    val metadata: JsonObject?
    val transferredTicketOwnerName: String?
}
