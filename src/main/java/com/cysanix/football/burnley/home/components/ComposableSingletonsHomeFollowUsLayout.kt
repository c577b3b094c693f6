/*
 * Holds one stored composable lambda that draws HomeFollowUsLayout at full width, with a click
 * handler that does nothing.
 */
package com.cysanix.football.burnley.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsHomeFollowUsLayoutKt {
    internal val lambda1: @Composable () -> Unit = { HomeFollowUsLayout(modifier = Modifier.fillMaxWidth(), onSocialMediaClick = {}) }
}
