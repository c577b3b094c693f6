package com.cysanix.football.burnley.matchcentre.layouts

import com.cysanix.football.burnley.common.ui.entities.MediaItem

/**
 * Preview no-op callback for the MatchHeader Collapsed layout
 */
private val CollapsedPreviewOnMediaItem: (MediaItem) -> Unit = {}
