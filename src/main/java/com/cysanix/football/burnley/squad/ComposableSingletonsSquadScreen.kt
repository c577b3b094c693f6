/*
 * Holds fixed composable lambdas for the squad screen: a full-size error layout for use inside a
 * lazy grid item, and a filter drop-down button fixed in its expanded state.
 */
package com.cysanix.football.burnley.squad

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout

object ComposableSingletonsSquadScreen {
    /**
     * Title, description and icon all come from squad-specific resources. fillMaxSize stretches
     * the error to fill the space its grid item is given.
     */
    internal val lambda1: @Composable LazyGridItemScope.() -> Unit = {
        GenericErrorLayout(
            modifier = Modifier.fillMaxSize(),
            title = stringResource(id = R.string.squads_error_title),
            description = stringResource(id = R.string.squads_error_description),
            icon = R.drawable.squads_error,
        )
    }
    /**
     * Expanded is hard-coded to true and the filter text is a fixed literal, so the menu always
     * renders open.
     */
    internal val lambda2: @Composable () -> Unit = {
        FilterDropDownMenuButton(
            modifier = Modifier.fillMaxWidth(),
            expanded = true,
            selectedFilter = "Selected Filter"
        )
    }
}
