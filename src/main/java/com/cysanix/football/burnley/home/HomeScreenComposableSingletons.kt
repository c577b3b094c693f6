/*
 * Holds two fixed composable item bodies for the home screen's lazy list, kept as object values so
 * the same lambda instances are reused. Both use LazyItemScope as receiver so they can call
 * fillParentMaxSize.
 */
package com.cysanix.football.burnley.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.GenericLoadingState

internal object HomeScreenComposableSingletons {
    /**
     * Full-viewport error item with a 16 dp gap after it.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit =  {
        GenericErrorLayout(
            modifier = Modifier.fillParentMaxSize(),
            title = stringResource(R.string.home_error_title),
            description = stringResource(R.string.home_error_description),
            icon = R.drawable.home_error
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
    /**
     * Full-viewport loading item.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        GenericLoadingState(
            modifier = Modifier.fillParentMaxSize(),
        )
    }
}
