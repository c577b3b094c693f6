/*
 * Renders a design-time preview of the call-to-action component, 220 dp tall and full width on a
 * shown background, filled with sample text and given an empty lambda so the preview runs no
 * action.
 */
package com.cysanix.football.burnley.bridge.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.bridge.entities.BridgeCallToAction

@Composable
@Preview(showBackground = true)
internal fun HomeCallToActionPreview() {
    BridgeCallToAction(
        Modifier
            .height(220.dp)
            .fillMaxWidth(),
        BridgeCallToAction("Book Now", "", "", "", "Matchday Hospitality"),
        {},
    )
}
