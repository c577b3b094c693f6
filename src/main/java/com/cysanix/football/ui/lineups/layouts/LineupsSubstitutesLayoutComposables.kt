/*
 * Two separate composable values that each draw a default Material Divider.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

internal val substitutesDividerOne: @Composable () -> Unit = { Divider() }
internal val substitutesDividerTwo: @Composable () -> Unit = { Divider() }
