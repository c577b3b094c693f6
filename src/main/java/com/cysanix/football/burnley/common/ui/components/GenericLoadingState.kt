/*
 * Shows a loading state: a 40dp circular progress indicator in the theme icon colour above a short
 * caption, centred in a column with a 16dp gap. The caption defaults to the generic loading string
 * resource, and the preview renders that default.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

/**
 * The title default is read from resources during composition, so it follows the current locale
 * unless the caller passes text.
 */
@Composable
fun GenericLoadingState(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.generic_loading_title)
) {
    // The modifier is passed through without any sizing, so the column wraps its content unless
    // the caller sizes it, and only then does vertical centring show.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = BurnleyTheme.colors.icon
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            color = BurnleyTheme.colors.typeSecondary,
            style = BurnleyTheme.typography.footnote
        )
    }
}

@Preview
@Composable
private fun PreviewGenericLoadingState() {
    ThemedPreview {
        GenericLoadingState()
    }
}
