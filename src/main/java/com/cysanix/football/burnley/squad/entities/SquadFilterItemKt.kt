/*
 * Maps each squad position to the filter that selects it, so a member's filter can be found
 * directly.
 */
package com.cysanix.football.burnley.squad.entities

/**
 * The when is the expression body, so it must cover every Position subtype, and a new subtype
 * without a branch here fails to compile.
 */
fun SquadScreenItem.SquadItem.Position.toSquadFilterItem() = when (this) {
    SquadScreenItem.SquadItem.Position.Player.Goalkeeper -> SquadFilterItem.Goalkeeper
    SquadScreenItem.SquadItem.Position.Player.Defender -> SquadFilterItem.Defender
    SquadScreenItem.SquadItem.Position.Player.Midfielder -> SquadFilterItem.Midfielder
    SquadScreenItem.SquadItem.Position.Player.Forward -> SquadFilterItem.Forward
    SquadScreenItem.SquadItem.Position.Manager -> SquadFilterItem.Manager
    SquadScreenItem.SquadItem.Position.AssistantManager -> SquadFilterItem.AssistantManager
    SquadScreenItem.SquadItem.Position.CoachingStaff -> SquadFilterItem.CoachingStaff
}
