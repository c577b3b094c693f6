/*
 * Three sample memberships used as preview data. They cover a QR code with an NFC link and loyalty
 * points, a long Code 128 barcode without NFC, and a season membership without loyalty points.
 */
@file:JvmName("MembershipItemKt")

package com.cysanix.ticketing.ui.entities

import com.cysanix.ticketing.core.domain.models.BarcodeType

import java.time.LocalDateTime

/**
 * Start and end dates are computed from LocalDateTime.now() once, when this top-level list is
 * first initialized. That gives a window from one day before to one day after that moment. In a
 * long-running process the window does not move, so once more than a day has passed the current
 * time is after every end date.
 */
val TICKETING_TEST_DATA_MEMBERSHIP_ITEMS = listOf(
    MembershipItem(
        id = "1",
        isSeason = false,
        barcodeContent = "123456",
        barcodeType = BarcodeType.QR,
        nfcUrl = "something",
        loyaltyPoints = "12345",
        memberId = "12345",
        memberShipYear = "2022",
        cardNumber = "562527",
        membershipName = "Junior Gold Standard Membership",
        seatNumber = "1",
        seatRow = "24",
        blockReference = "C",
        areaName = "Middle",
        stand = "North",
        membershipStartDate = LocalDateTime.now().minusDays(1),
        membershipEndDate = LocalDateTime.now().plusDays(1),
    ),
    MembershipItem(
        id = "1",
        isSeason = false,
        barcodeContent = "1234565652563526245",
        barcodeType = BarcodeType.CODE_128,
        nfcUrl = null,
        loyaltyPoints = "12345",
        memberId = "12345",
        memberShipYear = "2022",
        cardNumber = "562527",
        membershipName = "Junior Gold Standard Membership",
        seatNumber = "1",
        seatRow = "24",
        blockReference = "C",
        areaName = "Middle",
        stand = "North",
        membershipStartDate = LocalDateTime.now().minusDays(1),
        membershipEndDate = LocalDateTime.now().plusDays(1),
    ),
    MembershipItem(
        id = "1",
        isSeason = true,
        barcodeContent = "123456",
        barcodeType = BarcodeType.QR,
        nfcUrl = null,
        loyaltyPoints = null,
        memberId = "12345",
        memberShipYear = "2022",
        cardNumber = "562527",
        membershipName = "Junior Gold Standard Membership",
        seatNumber = "1",
        seatRow = "24",
        blockReference = "C",
        areaName = "Middle",
        stand = "North",
        membershipStartDate = LocalDateTime.now().minusDays(1),
        membershipEndDate = LocalDateTime.now().plusDays(1),
    )
)
