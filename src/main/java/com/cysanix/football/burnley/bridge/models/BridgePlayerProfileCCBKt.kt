@file:JvmName("BridgePlayerProfileCCBKt")

package com.cysanix.football.burnley.bridge.models

/**
 * The unnamed nulls fill constructor parameters by position. Reordering Content's parameters would
 * silently move them into other fields.
 */
val mockBridgePlayerProfileCCBContent = BridgePlayerProfileCCB.Content(
    firstName = "Firstname",
    lastName = "Lastname",
    heroImage = BridgeImageContent(
        src = "headshot url"
    ),
    squadNumber = "1",
    position = BridgePlayerPosition.GOALKEEPER,
    captain = BridgeIsPlayerTheCaptain.YES,
    loan = BridgeIsPlayerOnLoan.YES,
    null,
    null,
    null,
    dob = "01/01/2001",
    joined = "20/10/2020",
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    style = BridgePlayerStyle.LEGACY,

)
