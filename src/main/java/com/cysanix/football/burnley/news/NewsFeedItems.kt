package com.cysanix.football.burnley.news

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaCardLoadingLayout

/**
 * The LazyGridScope receiver keeps this apart from the list errorItem of the same name.
 * fillMaxWidth stretches the error across its grid cell.
 */
internal val LazyGridScope.errorItem: @Composable LazyGridItemScope.() -> Unit get() = {
    NewsFeedError(modifier = Modifier.fillMaxWidth())
}

/**
 * Takes the item index to fit items(count), but ignores it, so every placeholder is identical.
 */
internal val LazyGridScope.loadingItem: @Composable LazyGridItemScope.(Int) -> Unit get() = {
    MediaCardPlaceholder(modifier = Modifier.padding(horizontal = 16.dp))
}

/** The feed's error, as a list item; the grid's errorItem draws the same. */
@Composable
internal fun NewsFeedError(modifier: Modifier = Modifier) = GenericErrorLayout(
    modifier = modifier,
    title = stringResource(R.string.news_feed_error_title),
    description = stringResource(R.string.news_feed_error_description),
    icon = R.drawable.news_feed_error,
)

/** A media card's loading placeholder, as a list item. */
@Composable
internal fun MediaCardPlaceholder(modifier: Modifier = Modifier) = MediaCardLoadingLayout(modifier = modifier.fillMaxWidth())
