/*
 * Renders LiveButton at full width with 16 dp padding and a no-op click handler, only for the IDE
 * preview.
 */
package com.cysanix.football.burnley.matchcentre.layouts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun LiveButtonSample() {
    LiveButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        onClick = {}
    )
}
