/*
 * The four tab styling variants: three branded layouts and a plain text one.
 */
package com.cysanix.football.burnley.common.ui.entities

enum class TabType {
    BRANDED,
    BRANDED_MIN_WIDTH,
    BRANDED_FILL,
    TEXT
}
