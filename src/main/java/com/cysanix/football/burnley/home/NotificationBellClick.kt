/*
 * Callback bound to one match card that reports a notification bell tap for that card to the view
 * model.
 */
package com.cysanix.football.burnley.home

import com.cysanix.football.burnley.common.ui.entities.MatchCardItem

internal class NotificationBellClick(
    private val viewModel: HomeViewModel,
    private val item: MatchCardItem,
) : () -> Unit {
    override fun invoke() = viewModel.onNotificationBellClicked(item)
}
