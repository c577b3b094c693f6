/*
 * Provides one fixed sample of player profile content, built with placeholder text and enum
 * values.
 */
@file:JvmName("BridgePlayerProfileCCBKt")

package com.cysanix.football.burnley.bridge.models

/**
 * The unnamed nulls fill constructor parameters by position, so they must match the declared
 * parameter order of Content.
 */
val mockBridgePlayerProfileCCBContent = BridgePlayerProfileCCB.Content(
    firstName = "Firstname",
    lastName = "Lastname",
    headshot = BridgeImageContent(
        image = "headshot url"
    ),
    shirtNumber = "1",
    position = BridgePlayerPosition.GOALKEEPER,
    isPlayerTheCaptain = BridgeIsPlayerTheCaptain.YES,
    isPlayerOnLoan = BridgeIsPlayerOnLoan.YES,
    null,
    null,
    null,
    dateOfBirth = "01/01/2001",
    burnleyDebut = "20/10/2020",
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    style = BridgePlayerStyle.LEGACY,

)
