package com.cysanix.football.burnley.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.theme.BurnleyTheme

/**
 * The spinner the settings list shows in its place until the sign-in state is known. It takes the
 * list's width so the spinner sits in the middle of the row.
 */
@Composable
internal fun LoadingIndicator(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = BurnleyTheme.colors.icon
        )
    }
}
