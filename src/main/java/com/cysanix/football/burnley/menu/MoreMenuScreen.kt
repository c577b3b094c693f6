/*
 * Shows the menu screen behind "more": MoreMenuScreen gets its view model from Hilt, hooks the
 * model's tracking calls to the screen lifecycle, collects the model's view state and hands it,
 * with the model's click handlers, to a content composable. The content draws a profile icon
 * pinned to the top-end corner above a full-size scrolling list of menu items, each followed by a
 * gap whose height depends on the item.
 */
package com.cysanix.football.burnley.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.burnley.football.profile.LoginStatus
import com.cysanix.football.burnley.common.ui.components.UserProfileIconLayout
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun MoreMenuScreen(
    model: MoreMenuViewModel = hiltViewModel(),
) {
    ScreenLifecycleTracker(
        onStart = model::startTracking,
        onStop = model::endTracking,
    )

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause while the screen is stopped; each new state recomposes the content.
    val viewState by model.viewState.collectAsStateWithLifecycle()

    BurnleyTheme(true) {
        MoreMenuScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .background(BurnleyTheme.colors.background),
            viewState = viewState,
            onLinkClick = model::handleLink,
            onSocialLinkClicked = model::handleSocialLink,
            onProfileClick = model::onProfileClick,
        )
    }
}

/**
 * Holds no state of its own: everything shown comes from viewState, and every click leaves through
 * the three callbacks.
 */
@Composable
private fun MoreMenuScreenContent(
    modifier: Modifier = Modifier,
    viewState: MoreMenuViewModel.ViewState,
    onLinkClick: (MenuItem.Link) -> Unit,
    onSocialLinkClicked: (SocialMedia) -> Unit,
    onProfileClick: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // A zIndex of 2 keeps the icon drawn above the list at zIndex 1 as items scroll under it.
        // With 16dp padding and 24dp size, the icon spans 16dp to 40dp from the top, so the list's
        // 48dp top padding starts the first item below it.
        UserProfileIconLayout(
            modifier = Modifier
                .zIndex(2f)
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .size(24.dp),
            isLoggedIn = viewState.loginStatus is LoginStatus.LoggedIn,
            firstName = viewState.loginStatus.firstName,
            contentColor = BurnleyTheme.colors.cta,
            backgroundColor = BurnleyTheme.colors.background,
            onClick = onProfileClick,
        )

        LazyColumn(
            modifier = Modifier
                .zIndex(1f)
                .fillMaxSize(),
            contentPadding = PaddingValues(vertical = 48.dp),
        ) {
            items(viewState.items.size) { index ->
                val item = viewState.items[index]

                MenuItemLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    item = item,
                    onLinkClick = onLinkClick,
                    onSocialLinkClicked = onSocialLinkClicked,
                )

                // Secondary links sit directly on top of the next item
                val nextSpace = if (item is MenuItem.Link && item.type == MenuItem.Link.Type.SECONDARY) 0.dp else 8.dp

                // The spacer follows every item, including the last, so the list ends with that
                // gap before its 48dp bottom padding.
                Spacer(Modifier.height(nextSpace))
            }
        }
    }
}
