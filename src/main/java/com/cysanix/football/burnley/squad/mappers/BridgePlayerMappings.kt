/*
 * Turns nullable bridge enums into the flags and position types used by squad screen items. Both
 * toBoolean overloads return true only for YES. toPosition gives the four playing roles Player
 * subtypes, gives manager and assistant manager their own positions, and puts everything else,
 * null included, under coaching staff.
 */
package com.cysanix.football.burnley.squad.mappers

import com.belralin.icutils.utils.isOneOf
import com.cysanix.football.burnley.bridge.models.BridgeIsPlayerOnLoan
import com.cysanix.football.burnley.bridge.models.BridgeIsPlayerTheCaptain
import com.cysanix.football.burnley.bridge.models.BridgePlayerPosition
import com.cysanix.football.burnley.squad.entities.SquadScreenItem
import com.cysanix.football.burnley.squad.entities.SquadScreenItem.SquadItem.Position
import com.cysanix.football.burnley.squad.entities.SquadScreenItem.SquadItem.Position.Player

/**
 * Any value other than YES, including none or any added later, maps to false.
 */
internal fun BridgeIsPlayerTheCaptain?.toBoolean(): Boolean {
    return this == BridgeIsPlayerTheCaptain.YES
}

/**
 * Follows the same rule as the captain flag, so null or any value other than YES gives false.
 */
internal fun BridgeIsPlayerOnLoan?.toBoolean(): Boolean {
    return this == BridgeIsPlayerOnLoan.YES
}

/**
 * A null position reaches the else branch, so the person is shown as coaching staff rather than
 * dropped.
 */
internal fun BridgePlayerPosition?.toPosition(): SquadScreenItem.SquadItem.Position = when(this){
    BridgePlayerPosition.GOALKEEPER -> Player.Goalkeeper
    BridgePlayerPosition.DEFENDER -> Player.Defender
    BridgePlayerPosition.MIDFIELDER -> Player.Midfielder
    BridgePlayerPosition.FORWARD -> Player.Forward
    BridgePlayerPosition.MANAGER -> Position.Manager
    BridgePlayerPosition.ASSISTANT_MANAGER -> Position.AssistantManager
    else -> Position.CoachingStaff
}

/**
 * Unlike toPosition, this needs a non-null receiver. It passes isOneOf the same four values that
 * toPosition maps to Player subtypes.
 */
internal fun BridgePlayerPosition.isPlayer() = this.isOneOf(BridgePlayerPosition.GOALKEEPER, BridgePlayerPosition.DEFENDER, BridgePlayerPosition.MIDFIELDER, BridgePlayerPosition.FORWARD)
