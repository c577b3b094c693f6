/*
 * Stores an x/y position as parent data for a child of a custom layout.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal data class PositionData(val xPos: Double, val yPos: Double) : ParentDataModifier {
    /**
     * Returns itself, discarding any parent data set earlier.
     */
    override fun Density.modifyParentData(parentData: Any?): Any? {
        return this@PositionData
    }
}
