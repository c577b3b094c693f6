/*
 * Holds five text styles in Compose snapshot state, so composables reading a style recompose when
 * it changes. The setters are private, so styles change only through update. copy builds a new,
 * independent holder from the current values.
 */
package com.cysanix.ticketing.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextStyle

class TicketingTypography(
    body: TextStyle,
    caption1: TextStyle,
    headline: TextStyle,
    subHeadline: TextStyle,
    footnote: TextStyle
) {
    var body by mutableStateOf(body)
        private set

    var caption1 by mutableStateOf(caption1)
        private set

    var headline by mutableStateOf(headline)
        private set

    var subHeadline by mutableStateOf(subHeadline)
        private set

    var footnote by mutableStateOf(footnote)
        private set

    /**
     * Assigns each style into this instance rather than replacing it, so code already holding this
     * object sees the new styles.
     */
    fun update(newTypography: TicketingTypography) {
        this.body = newTypography.body
        this.caption1 = newTypography.caption1
        this.headline = newTypography.headline
        this.subHeadline = newTypography.subHeadline
        this.footnote = newTypography.footnote
    }

    fun copy() =
        TicketingTypography(
            body = this.body,
            caption1 = this.caption1,
            headline = this.headline,
            subHeadline = this.subHeadline,
            footnote = this.footnote
        )
}
