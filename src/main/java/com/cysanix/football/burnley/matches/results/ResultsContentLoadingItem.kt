/*
 * Renders one full-width loading match card with 16dp horizontal insets as a lazy-list item.
 */
package com.cysanix.football.burnley.matches.results

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.components.match.MatchCardLoadingLayout

/**
 * The LazyItemScope receiver limits calls to lazy item content, but the body never uses the scope.
 */
@Composable
internal fun LazyItemScope.ResultsContentLoadingItem() {
    MatchCardLoadingLayout(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    )
}
