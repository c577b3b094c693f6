package com.cysanix.football.burnley.navigation

/**
 * An event that starts playing a YouTube video
 */
data class PlayYouTubeVideoEvent(val videoId: String) : MainActivityNavigationEvent
