/*
 * Holds a prebuilt composable that draws TicketingStatusLayout as an error state: 16dp padding,
 * error title and description strings, an error icon and a refresh button label. The lambda is
 * created once and kept in the object, so every caller shares the same instance.
 */
package com.cysanix.football.burnley.ticketing.layouts

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.ticketing.R

object ComposableSingletonsTicketingStatusLayout {
    /**
     * Every argument is an Android resource ID (an Int), not resolved text or a painter.
     */
    internal val lambda1: @Composable () -> Unit = {
        val modifier = Modifier.padding(16.dp)
        val ticketing_list_error_title = R.string.ticketing_list_error_title
        val ticketing_list_error_description = R.string.ticketing_list_error_description
        val ic_ticketing_error = R.drawable.ic_ticketing_error
        val ticketing_list_refresh = R.string.ticketing_list_refresh
        TicketingStatusLayout(modifier = modifier, title = ticketing_list_error_title, description = ticketing_list_error_description, icon = ic_ticketing_error, buttonTitle = ticketing_list_refresh, onButtonClicked = {  })
    }
}
