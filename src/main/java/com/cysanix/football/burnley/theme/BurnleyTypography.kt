/*
 * Holds the fourteen named text styles as observable properties, each backed by Compose snapshot
 * state with a private setter. It follows the same pattern as the palette class. update replaces
 * every style with the matching one from another instance, and because state writes compare by
 * equality, only composables reading a style that actually changed recompose. Unlike the palette
 * class it has no copy method, so a separate instance has to be built through the constructor.
 */
package com.cysanix.football.burnley.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextStyle

class BurnleyTypography(
    largeTitle: TextStyle,

    title1: TextStyle,
    title2: TextStyle,
    title3: TextStyle,
    title4: TextStyle,

    headline: TextStyle,
    body: TextStyle,
    callout: TextStyle,
    calloutDisplay: TextStyle,
    subheadline: TextStyle,
    subheadlineSmall: TextStyle,
    footnote: TextStyle,
    caption1: TextStyle,
    caption2: TextStyle,
) {
    /**
     * Each initializer reads the constructor parameter of the same name, which shadows the
     * property here.
     */
    var largeTitle by mutableStateOf(largeTitle)
        private set

    var title1 by mutableStateOf(title1)
        private set
    var title2 by mutableStateOf(title2)
        private set
    var title3 by mutableStateOf(title3)
        private set
    var title4 by mutableStateOf(title4)
        private set
    var headline by mutableStateOf(headline)
        private set
    var body by mutableStateOf(body)
        private set
    var subheadline by mutableStateOf(subheadline)
        private set
    var subheadlineSmall by mutableStateOf(subheadlineSmall)
        private set
    var footnote by mutableStateOf(footnote)
        private set
    var callout by mutableStateOf(callout)
        private set
    var calloutDisplay by mutableStateOf(calloutDisplay)
        private set
    var caption1 by mutableStateOf(caption1)
        private set
    var caption2 by mutableStateOf(caption2)
        private set

    /**
     * Assigns the fourteen styles one by one, in an order that does not matter, because each
     * property is independent state.
     */
    fun update(newTypography: BurnleyTypography) {
        largeTitle = newTypography.largeTitle

        title1 = newTypography.title1
        title2 = newTypography.title2
        title3 = newTypography.title3
        title4 = newTypography.title4

        headline = newTypography.headline
        body = newTypography.body
        subheadline = newTypography.subheadline
        subheadlineSmall = newTypography.subheadlineSmall
        footnote = newTypography.footnote
        callout = newTypography.callout
        calloutDisplay = newTypography.calloutDisplay
        caption1 = newTypography.caption1
        caption2 = newTypography.caption2
    }
}
