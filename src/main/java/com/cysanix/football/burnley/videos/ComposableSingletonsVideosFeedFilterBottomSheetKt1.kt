package com.cysanix.football.burnley.videos

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.theme.BurnleyTheme

// Title of the videos feed filter sheet, followed by a gap before the filter list.
internal val ComposableSingletonsVideosFeedFilterBottomSheetKt1: @Composable LazyItemScope.() -> Unit = {
    Text(
        stringResource(R.string.videos_feed_filter_title).uppercase(),
        color = BurnleyTheme.colors.typePrimary,
        style = BurnleyTheme.typography.largeTitle,
    )
    Spacer(Modifier.height(24.dp))
}
