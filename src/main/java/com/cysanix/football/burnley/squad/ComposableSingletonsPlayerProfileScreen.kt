/*
 * Holds two fixed composable lambdas, one showing LoadingState and one LegacyLoadingState.
 */
package com.cysanix.football.burnley.squad

import androidx.compose.runtime.Composable

object ComposableSingletonsPlayerProfileScreen {
    internal val lambda1: @Composable () -> Unit = { LoadingState() }
    internal val lambda2: @Composable () -> Unit = { LegacyLoadingState() }
}
