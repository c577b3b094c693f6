/*
 * Maps formation position numbers to grid positions, alongside the grid's row and column counts.
 */
package com.cysanix.football.ui.lineups.entities

data class LineupsPlayerPositions(
        private val data: Map<Int, LineupsGridPosition>,
        val numRows: Int,
        val numColumns: Int
) {
    /**
     * A null or unmapped number yields null.
     */
    fun getPosition(playerNumber: Int?): LineupsGridPosition? {
        return this.data[playerNumber]
    }
}
