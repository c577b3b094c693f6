/*
 * Pairs a feed's id with the title shown for that feed.
 */
package com.cysanix.football.burnley.news.entities

data class NewsFilterItem(
    val feedId: String,
    val title: String
)
