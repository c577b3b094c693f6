/*
 * Callback that forwards a profile tap to the view model's onProfileClick.
 */
package com.cysanix.football.burnley.home

internal class ProfileClick(private val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() = viewModel.onProfileClick()
}
