package com.cysanix.football.burnley.matchcentre.layouts

/**
 * Preview no-op callback for the MatchHeader Collapsed layout
 */
private val CollapsedPreviewOnStringTwo: (String) -> Unit = {}
