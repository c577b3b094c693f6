/*
 * Pairs a feed id with the title shown for that videos filter.
 */
package com.cysanix.football.burnley.videos.entities

data class VideosFilterItem(
    val feedId: String,
    val title: String
)
