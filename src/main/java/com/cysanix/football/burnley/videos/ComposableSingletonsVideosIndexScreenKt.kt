/*
 * Groups the videos index screen's fixed list contents as shared lambdas: a full-size error state,
 * hero and live-carousel loading placeholders, a per-index media carousel placeholder and a 24 dp
 * spacer.
 */
package com.cysanix.football.burnley.videos

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsVideosIndexScreenKt {
    internal val lambda1: @Composable LazyItemScope.() -> Unit = ComposableSingletonsVideosIndexScreenKt1

    internal val lambda2: @Composable LazyItemScope.() -> Unit = ComposableSingletonsVideosIndexScreenKt2

    internal val lambda3: @Composable LazyItemScope.() -> Unit = ComposableSingletonsVideosIndexScreenKt3

    internal val lambda4: @Composable LazyItemScope.(Int) -> Unit = ComposableSingletonsVideosIndexScreenKt4

    internal val lambda5: @Composable LazyItemScope.() -> Unit = ComposableSingletonsVideosIndexScreenKt5
}
