package com.cysanix.football.burnley.navigation

/**
 * An event that plays or resumes the audio of the current stream
 */
data object ResumeStreamAudioEvent : MainActivityNavigationEvent
