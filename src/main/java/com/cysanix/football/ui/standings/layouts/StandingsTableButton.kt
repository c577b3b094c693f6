package com.cysanix.football.ui.standings.layouts

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Label content for a Box slot. All three variants share 8dp horizontal and 2dp vertical padding
 * and differ only in their text.
 */
internal val StandingsTableButton1: @Composable BoxScope.() -> Unit = {
    Text(
        text = "A Button",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
    )
}

internal val StandingsTableButton2: @Composable BoxScope.() -> Unit = {
    Text(
        text = "Selected Button",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
    )
}

val StandingsTableButton3: @Composable BoxScope.() -> Unit = {
    Text(
        text = "Disabled Button",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
    )
}
