package com.cysanix.football.burnley.matchcentre.layouts

import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderItem

/**
 * Preview no-op callback for the MatchHeader Collapsed layout
 */
private val CollapsedPreviewOnMatchHeader: (MatchHeaderItem) -> Unit = {}
