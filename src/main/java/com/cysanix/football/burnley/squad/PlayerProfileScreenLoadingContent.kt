/*
 * Wraps the profile loading indicator as a composable function object that picks the new or legacy
 * full-size loading state by a flag fixed at construction.
 */
package com.cysanix.football.burnley.squad

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PlayerProfileScreenLoadingContent(private val newDesign: Boolean) :
	@Composable () -> Unit {
	@Composable
	override fun invoke() {
		if (newDesign) {
			LoadingState(modifier = Modifier.fillMaxSize())
		} else {
			LegacyLoadingState(modifier = Modifier.fillMaxSize())
		}
	}
}
