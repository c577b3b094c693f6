/*
 * Draws a full-width sheet body: a surface with rounded top corners and 16 dp padding, a small
 * centred handle bar, and the caller's content below the bar in the same column.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.theme.BurnleyTheme

/** The app's bottom sheet: rounded top corners on the surface colour, with a drag handle above [content]. */
@Composable
fun BurnleyBottomSheet(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Background comes before padding in the chain, so the surface colour fills the padded area
    // and the content sits 16 dp inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(BurnleyTheme.colors.surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(16.dp),
    ) {
        // A 32 by 4 dp bar in the divider colour; the content follows it with no gap.
        Box(
            Modifier
                .align(Alignment.CenterHorizontally)
                .size(width = 32.dp, height = 4.dp)
                .background(BurnleyTheme.colors.divider, RoundedCornerShape(2.dp)),
        )
        content()
    }
}
