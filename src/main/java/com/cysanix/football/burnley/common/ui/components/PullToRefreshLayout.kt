/*
 * Wraps caller content in a Box that reacts to pull-down gestures through the caller's
 * PullRefreshState, and draws a brand-coloured refresh indicator over it. The caller owns both the
 * state and the refreshing flag. The indicator spins while refreshing is true and otherwise
 * follows the pull progress held in state.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cysanix.football.burnley.theme.BurnleyTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefreshLayout(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    state: PullRefreshState,
    content: @Composable BoxScope.() -> Unit
) {
    // pullRefresh works through nested scrolling, so the content needs a scrollable child for a
    // pull to register.
    Box(
        modifier = modifier.pullRefresh(state),
        contentAlignment = Alignment.TopStart
    ) {
        // Content is emitted first, so the indicator emitted after it draws on top, pinned to the
        // top centre.
        content()
        PullRefreshIndicator(
            refreshing,
            state,
            Modifier.align(Alignment.TopCenter),
            backgroundColor = BurnleyTheme.colors.brandPrimary,
            contentColor = BurnleyTheme.colors.onBrandPrimary
        )
    }
}
