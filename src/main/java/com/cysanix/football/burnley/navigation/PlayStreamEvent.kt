/*
 * Main-activity event carrying a stream entry id, optional display metadata and a video flag.
 */
package com.cysanix.football.burnley.navigation

data class PlayStreamEvent(
    val entryId: String,
    val title: String?,
    val description: String?,
    val isVideo: Boolean,
    val thumbnail: String?,
) : MainActivityNavigationEvent
