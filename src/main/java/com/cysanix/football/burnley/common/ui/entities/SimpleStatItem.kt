/*
 * Pairs a string-resource title ID with an already formatted text value.
 */
package com.cysanix.football.burnley.common.ui.entities

import androidx.annotation.StringRes

data class SimpleStatItem(
    @StringRes val title: Int,
    val value: String
)
