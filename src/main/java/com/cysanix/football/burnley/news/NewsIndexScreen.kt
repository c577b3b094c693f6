package com.cysanix.football.burnley.news

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaCarouselLoadingLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaHeroLoadingLayout

/**
 * The LazyListScope receiver selects this over the grid errorItem. fillParentMaxSize makes the
 * error take the whole list viewport rather than wrap its content.
 */
internal val LazyListScope.errorItem: @Composable LazyItemScope.() -> Unit
    get() = {
        GenericErrorLayout(
            modifier = Modifier.fillParentMaxSize(),
            title = stringResource(R.string.news_index_screen_error_title),
            description = stringResource(R.string.news_index_screen_error_description),
            drawable = R.drawable.news_feed_error
        )
    }

internal val LazyListScope.heroLoadingItem: @Composable LazyItemScope.() -> Unit
    get() = {
        MediaHeroLoadingLayout(
            modifier = Modifier.fillMaxWidth()
        )
    }

/**
 * The Int is the item index from items(count); it is unused because every carousel placeholder
 * looks the same.
 */
internal val LazyListScope.carouselLoadingItem: @Composable LazyItemScope.(
    Int
) -> Unit
    get() = {
        MediaCarouselLoadingLayout(
            modifier = Modifier.fillMaxWidth(),
        )
    }

/**
 * Fixed 24dp vertical gap between list sections.
 */
internal val LazyListScope.spacerItem: @Composable LazyItemScope.() -> Unit
    get() = {
        Spacer(modifier = Modifier.height(24.dp))
    }
