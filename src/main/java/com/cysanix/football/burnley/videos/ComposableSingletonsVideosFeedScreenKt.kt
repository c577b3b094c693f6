/*
 * Groups the videos feed's two fixed list contents as shared lambdas: a full-size error item and a
 * loading card per item index.
 */
package com.cysanix.football.burnley.videos

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsVideosFeedScreenKt {
    internal val lambda1: @Composable LazyItemScope.() -> Unit = ComposableSingletonsVideosFeedScreenKt1

    internal val lambda2: @Composable LazyItemScope.(Int) -> Unit = ComposableSingletonsVideosFeedScreenKt2
}
