package com.cysanix.football.burnley.matchcentre.layouts

/**
 * Preview no-op callback for the MatchHeader Collapsed layout
 */
private val CollapsedPreviewOnStringOne: (String) -> Unit = {}
