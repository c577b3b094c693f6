/*
 * Click callback that hands the featured article's media item to onMediaItemClick.
 */
package com.cysanix.football.burnley.home

import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.home.entities.HomeItem

internal class FeaturedArticleClick(
    private val onMediaItemClick: (MediaItem) -> Unit,
    private val item: HomeItem,
) : () -> Unit {
    /**
     * The item must be a HomeItem.FeaturedArticle; any other HomeItem makes the cast throw
     * ClassCastException.
     */
    override fun invoke() = onMediaItemClick(
        (item as HomeItem.FeaturedArticle).mediaItem
    )
}
