/*
 * Shows the match centre top bar title as one uppercase line of themed text, cut with an ellipsis
 * when too long.
 */
package com.cysanix.football.burnley.matchcentre.layouts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.matchcentre.R
import com.cysanix.football.burnley.theme.BurnleyTheme

@Composable
internal fun AnimatedVisibilityScope.TopBarTitle() {
    Text(
        modifier = Modifier.padding(vertical = 8.dp),
        text = stringResource(R.string.match_centre_top_bar_title).uppercase(),
        style = BurnleyTheme.typography.title2,
        color = BurnleyTheme.colors.onBrandPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
