/*
 * Supplies an uppercased filter title heading, followed by a 24dp gap, as item content for a lazy
 * grid.
 */
package com.cysanix.football.burnley.news

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.theme.BurnleyTheme

/**
 * The getter builds a fresh lambda on each read, and uppercase runs on the resolved string, so the
 * resource text itself can be in any case.
 */
internal val LazyGridScope.filterTitleItem: @Composable LazyItemScope.() -> Unit
    get() = {
        Text(
            text = stringResource(R.string.news_feed_filter_title).uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.largeTitle,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
