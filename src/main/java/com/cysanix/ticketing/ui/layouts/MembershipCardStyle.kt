/*
 * Bundles a membership card's visual settings into one immutable value, with a companion factory
 * that fills each setting from the active theme; callers can change single fields through the data
 * class copy function.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cysanix.ticketing.ui.theme.TicketingTheme

/**
 * Being a data class, two styles built from the same values compare equal and can be copied with
 * one field changed.
 */
data class MembershipCardStyle(
    val cornerRadius: Dp,
    val contentPadding: PaddingValues,
    val backgroundColor: Color,
    val titleTextStyle: TextStyle,
    val titleTextColor: Color,
    val elevation: Dp,
    val border: BorderStroke?
) {
    companion object {
        /**
         * It is composable because it reads TicketingTheme colors and typography, so it can only
         * be called during composition and follows whichever theme is active there.
         */
        @Composable
        fun default() = MembershipCardStyle(
            cornerRadius = 10.dp,
            contentPadding = PaddingValues(16.dp),
            backgroundColor = TicketingTheme.colors.surface,
            titleTextStyle = TicketingTheme.typography.headline,
            titleTextColor = TicketingTheme.colors.typePrimary,
            elevation = 1.dp,
            border = null
        )
    }
}
