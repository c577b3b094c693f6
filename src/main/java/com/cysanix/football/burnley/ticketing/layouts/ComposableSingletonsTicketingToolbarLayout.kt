/*
 * Holds one shared composable that draws the common back icon tinted with the theme's
 * onBrandPrimary colour.
 */
package com.cysanix.football.burnley.ticketing.layouts

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cysanix.football.burnley.common.ui.R as CommonR
import com.cysanix.football.burnley.theme.BurnleyTheme

object ComposableSingletonsTicketingToolbarLayout {
    /**
     * Passing a null contentDescription leaves the icon unlabelled for accessibility services.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(painter = painterResource(CommonR.drawable.ic_back), contentDescription = null, tint = BurnleyTheme.colors.onBrandPrimary)
    }
}
