/*
 * Holds a composable lambda that draws BurnleySimpleStatLayout at full width with 16 dp padding
 * for one fixed stat item.
 */
package com.cysanix.football.burnley.common.ui.components.stats

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.entities.SimpleStatItem

/**
 * Stored as a value so it can be passed around and invoked; the item pairs R.string.button_live
 * with the text "30".
 */
internal val burnleySimpleStatLayoutSample = @Composable {
        BurnleySimpleStatLayout(Modifier.fillMaxWidth().padding(16.dp), SimpleStatItem(R.string.button_live, "30"))
    }
