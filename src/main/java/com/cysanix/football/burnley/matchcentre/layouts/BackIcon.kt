/*
 * Draws the back drawable tinted with the theme's on-brand-primary colour.
 */
package com.cysanix.football.burnley.matchcentre.layouts

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.theme.BurnleyTheme

@Composable
internal fun BackIcon() {
    // A null content description marks the icon as decorative, so screen readers announce nothing
    // for the icon itself.
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = null,
        tint = BurnleyTheme.colors.onBrandPrimary
    )
}
