/*
 * Holds one shared composable lambda that draws a 1dp-high Box inside a ColumnScope; because it
 * lives in an object, every caller reuses the same lambda instance.
 */
package com.cysanix.football.burnley.main.layouts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsBottomSheetHostKt {
    // Thin 1dp box used as bottom sheet content
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Box(Modifier.height(1.dp))
    }
}
