/*
 * Holds one stat's players in list order, each with name, optional image and display value.
 */
package com.cysanix.football.burnley.common.ui.entities

data class PlayerRankingStatItem(val players: List<Player>) {

    data class Player(val name: String, val imageUrl: String?, val value: String)

}
