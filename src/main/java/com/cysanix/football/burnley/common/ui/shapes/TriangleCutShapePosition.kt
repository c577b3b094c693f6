/*
 * Chooses where triangleShapeCut places its triangle along the bottom edge.
 */
package com.cysanix.football.burnley.common.ui.shapes

enum class TriangleCutShapePosition {
    START, END, CENTRE
}
