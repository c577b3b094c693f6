package com.cysanix.football.burnley.matchcentre.layouts

import com.cysanix.football.burnley.common.ui.entities.MediaItem

/**
 * Preview no-op callback for the MatchHeader layout
 */
private val PreviewOnMediaItem: (MediaItem) -> Unit = {}
