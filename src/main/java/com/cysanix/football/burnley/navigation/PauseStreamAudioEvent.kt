package com.cysanix.football.burnley.navigation

/**
 * An event that pauses the audio of the current stream
 */
data object PauseStreamAudioEvent : MainActivityNavigationEvent
