/*
 * Corner shape that rounds only the top two corners by 20 dp.
 */
package com.cysanix.football.burnley.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val BottomSheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
