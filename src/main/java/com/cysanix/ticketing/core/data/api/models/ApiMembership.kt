/*
 * Maps a serialized membership payload onto the domain Membership interface, renaming several JSON
 * keys through SerialName. The start and end dates are kept as raw strings, and the barcode type
 * is kept as two nullable type strings; the Membership values are worked out from them only when
 * read.
 */
package com.cysanix.ticketing.core.data.api.models

import com.belralin.icutils.utils.getLocalDateTimeFromZonedString
import com.cysanix.ticketing.core.domain.models.BarcodeType
import com.cysanix.ticketing.core.domain.models.Membership
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor property lacks a default, so each key must be present when decoding.
 */
@Serializable
internal data class ApiMembership(
    override val id: String,
    @SerialName("membershipName") override val name: String?,
    @SerialName("membershipYear") override val year: Int?,
    override val loyaltyPoints: Double?,
    override val memberId: String,
    override val cardNumber: String?,
    @SerialName("season") override val seasonTicket: Boolean,
    override val barcode: String?,
    override val seatNumber: String?,
    override val seatRow: String?,
    @SerialName("blockReference") override val block: String?,
    override val areaName: String?,
    override val entranceGate: String?,
    val membershipStartDate: String,
    val membershipEndDate: String,
    val linearBarcodeType: String?,
    val matrixBarcodeType: String?,
    override val sourceSystemId: String,
    override val sourceSystemCustomerId: String?
) : Membership {
    /**
     * The date string is parsed on every read, not during decoding.
     */
    override val startDateTime get() = getLocalDateTimeFromZonedString(membershipStartDate)
    override val endDateTime get() = getLocalDateTimeFromZonedString(membershipEndDate)

    // A QR matrix type wins over a linear type; anything unrecognised falls back to QR.
    override val barcodeType get() = when {
        // The case check only looks at the strings. For example, matrix "Aztec" with linear
        // "CODE128" gives CODE_128, and matrix "Qr" with linear "code128" gives QR.
        matrixBarcodeType != null && matrixBarcodeType.equals("qr", ignoreCase = true) -> BarcodeType.QR
        linearBarcodeType != null && linearBarcodeType.equals("code128", ignoreCase = true) -> BarcodeType.CODE_128
        else -> BarcodeType.QR
    }
}
