package com.cysanix.football.burnley.matchcentre.layouts

import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderItem

/**
 * Preview no-op callback for the MatchHeader layout
 */
private val PreviewOnMatchHeader: (MatchHeaderItem) -> Unit = {}
