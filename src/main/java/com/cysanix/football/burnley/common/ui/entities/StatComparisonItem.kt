/*
 * Holds one titled statistic with two values to compare, optionally shown as percentages.
 */
package com.cysanix.football.burnley.common.ui.entities

import androidx.annotation.StringRes

data class StatComparisonItem(
    @StringRes val title: Int,
    val value1: Number,
    val value2: Number,
    val showAsPercentage: Boolean = false
)
