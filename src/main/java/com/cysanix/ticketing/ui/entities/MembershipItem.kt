/*
 * UI model of a membership card: barcode content and type, optional NFC link, loyalty and member
 * details, seat location and validity period. Every field except id, isSeason and barcodeType may
 * be null.
 */
package com.cysanix.ticketing.ui.entities

import com.cysanix.ticketing.core.domain.models.BarcodeType

import java.time.LocalDateTime

data class MembershipItem(
    val id: String,
    val isSeason: Boolean,
    val barcodeContent: String?,
    val barcodeType: BarcodeType,
    val nfcUrl: String?,
    val loyaltyPoints: String?,
    val memberId: String?,
    val memberShipYear: String?,
    val cardNumber: String?,
    val membershipName: String?,
    val seatNumber: String?,
    val seatRow: String?,
    val blockReference: String?,
    val areaName: String?,
    val stand: String?,
    val membershipStartDate: LocalDateTime?,
    val membershipEndDate: LocalDateTime?,
)
