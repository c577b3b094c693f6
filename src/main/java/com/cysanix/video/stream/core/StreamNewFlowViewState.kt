/*
 * Holds the view model's outcomes. Every field starts null, and each one is filled in by a copy
 * when its case occurs.
 */
package com.cysanix.video.stream.core

import com.belralin.icutils.utils.ui.UIEvent

data class StreamNewFlowViewState(
    val entitlementRequired: UIEvent<Boolean>? = null,
    val subscriptionRequired: UIEvent<Boolean>? = null,
    val error: UIEvent<Throwable>? = null,
    val streamMedia: UIEvent<StreamMedia>? = null
)
