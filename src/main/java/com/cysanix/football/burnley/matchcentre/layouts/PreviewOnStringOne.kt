package com.cysanix.football.burnley.matchcentre.layouts

/**
 * Preview no-op callback for the MatchHeader layout
 */
private val PreviewOnStringOne: (String) -> Unit = {}
