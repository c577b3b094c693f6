/*
 * Models a player profile's header as a sealed hierarchy with two variants. Legacy carries number,
 * names, position and image URLs, and NewDesign adds starts, minutes, appearances, age and height.
 * Both variants make lastName and position non-null, but the base class declares them nullable, so
 * code reading through PlayerProfileHeroItem must still handle null there.
 */
package com.cysanix.football.burnley.squad.entities

sealed class PlayerProfileHeroItem(
    open val shirtNumber: String?,
    open val firstName: String?,
    open val lastName: String?,
    open val position: SquadScreenItem.SquadItem.Position?,
    open val flagUrl: String?,
    open val headshotUrl: String?,
    open val shirtButtonUrl: String?
) {
    data class Legacy(
        override val shirtNumber: String?,
        override val firstName: String?,
        override val lastName: String,
        override val position: SquadScreenItem.SquadItem.Position,
        override val flagUrl: String?,
        override val headshotUrl: String?,
        override val shirtButtonUrl: String?,
    ) : PlayerProfileHeroItem(shirtNumber, firstName, lastName, position, flagUrl, headshotUrl, shirtButtonUrl)


    /**
     * The statistics are nullable Ints, while height is free text rather than a number.
     */
    data class NewDesign(
        override val shirtNumber: String?,
        override val firstName: String?,
        override val lastName: String,
        override val position: SquadScreenItem.SquadItem.Position,
        override val flagUrl: String?,
        override val headshotUrl: String?,
        override val shirtButtonUrl: String?,
        val starts: Int?,
        val mins: Int?,
        val apps: Int?,
        val age: Int?,
        val height: String?
    ): PlayerProfileHeroItem(shirtNumber, firstName, lastName, position, flagUrl, headshotUrl, shirtButtonUrl)

}
