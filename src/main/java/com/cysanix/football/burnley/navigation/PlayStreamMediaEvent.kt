/*
 * Main-activity event carrying a stream entry id, optional metadata, a video flag and a required
 * kSession.
 */
package com.cysanix.football.burnley.navigation

data class PlayStreamMediaEvent(
    val entryId: String,
    val title: String?,
    val description: String?,
    val isVideo: Boolean,
    val thumbnail: String?,
    val kSession: String,
) : MainActivityNavigationEvent
