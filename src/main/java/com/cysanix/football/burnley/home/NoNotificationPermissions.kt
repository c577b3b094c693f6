/*
 * Callback that forwards to viewModel.noNotificationPermissions() each time it is invoked.
 */
package com.cysanix.football.burnley.home

internal class NoNotificationPermissions(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.noNotificationPermissions()
}
