/*
 * Builds the app's bottom navigation bar in Jetpack Compose. A generic bar wraps a fixed-height
 * Row in a coloured, elevated Surface that expands in when shown and vanishes at once when hidden.
 * The main bar fills that Row with five tabs. Each tab is marked selected by checking the type of
 * the current Screen, and a tap hands a fixed navigation event to the caller's callback. Icon and
 * label share one animated tint, so the caller owns both the current screen and the navigation
 * itself.
 */
package com.cysanix.football.burnley.main.layouts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.main.R
import com.cysanix.football.burnley.navigation.BottomNavScreenNavigationEvent
import com.cysanix.football.burnley.navigation.HomeNavigationEvent
import com.cysanix.football.burnley.navigation.MatchesNavigationEvent
import com.cysanix.football.burnley.navigation.MoreMenuNavigationEvent
import com.cysanix.football.burnley.navigation.TicketingHomeScreenEvent
import com.cysanix.football.burnley.navigation.VideosNavigationEvent
import com.cysanix.football.burnley.common.OptaData
import com.cysanix.football.burnley.navigation.Screen
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

/**
 * modifier styles the outer Surface, and contentModifier styles the inner Row. Content runs in
 * RowScope because BottomNavigationItem is a RowScope extension and can only be placed inside a
 * Row.
 */
@Composable
fun CustomBottomNavigation(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    backgroundColor: Color = BurnleyTheme.colors.cta,
    contentColor: Color = BurnleyTheme.colors.onCta,
    elevation: Dp = BottomNavigationDefaults.Elevation,
    visible: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Showing expands the bar vertically. Hiding uses ExitTransition.None, so the bar leaves the
    // layout in the same frame with no animation.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(),
        exit = ExitTransition.None,
    ) {
        Surface(
            modifier = modifier,
            color = backgroundColor,
            contentColor = contentColor,
            elevation = elevation
        ) {
            // Height is chained after contentModifier. With the main bar's navigationBarsPadding
            // first, the insets are added outside the 60dp. A 48dp system bar therefore gives a
            // 108dp Surface whose items still get the full 60dp.
            Row(
                modifier = contentModifier.height(BottomNavigationHeight),
                horizontalArrangement = Arrangement.SpaceBetween,
                content = content
            )
        }
    }
}

/**
 * Selection uses `is` checks, so a screen that is none of the five leaves every tab unselected.
 * Tapping does not change selection; the caller must pass a new currentScreen.
 */
@Composable
fun MainBottomNavigation(
    currentScreen: Screen,
    showBottomNav: Boolean = true,
    onBottomNavClicked: (BottomNavScreenNavigationEvent) -> Unit
) {
    CustomBottomNavigation(
        contentModifier = Modifier.fillMaxWidth().navigationBarsPadding(),
        visible = showBottomNav,
    ) {
        BottomNavItem(
            name = stringResource(id = R.string.bottom_nav_home),
            icon = ImageVector.vectorResource(id = R.drawable.ic_nav_home),
            selected = currentScreen is Screen.HomeScreen,
            onClick = { onBottomNavClicked(HomeNavigationEvent) }
        )

        // This tab always sends OptaData.MENS_OPTA_ID, whatever screen is showing.
        BottomNavItem(
            name = stringResource(id = R.string.bottom_nav_matches),
            icon = ImageVector.vectorResource(id = R.drawable.ic_nav_matches),
            selected = currentScreen is Screen.MatchesScreen,
            onClick = { onBottomNavClicked(MatchesNavigationEvent(OptaData.MENS_OPTA_ID)) }
        )

        BottomNavItem(
            name = stringResource(id = R.string.bottom_nav_tickets),
            icon = ImageVector.vectorResource(id = R.drawable.ic_nav_tickets),
            selected = currentScreen is Screen.TicketingHomeScreen,
            onClick = { onBottomNavClicked(TicketingHomeScreenEvent) }
        )
        
        BottomNavItem(
            name = stringResource(id = R.string.bottom_nav_videos),
            icon = ImageVector.vectorResource(id = R.drawable.ic_nav_videos),
            selected = currentScreen is Screen.VideosScreen,
            onClick = { onBottomNavClicked(VideosNavigationEvent) }
        )

        BottomNavItem(
            name = stringResource(id = R.string.bottom_nav_more),
            icon = ImageVector.vectorResource(id = R.drawable.ic_nav_more),
            selected = currentScreen is Screen.MoreMenuScreen,
            onClick = { onBottomNavClicked(MoreMenuNavigationEvent) }
        )
    }
}

/**
 * Height of the item Row only; any system inset padding is added on top of it.
 */
internal val BottomNavigationHeight = 60.dp

/**
 * The haptic handle and the animated colour are read per item, so each tab animates its own tint
 * independently.
 */
@Composable
private fun RowScope.BottomNavItem(
    name: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // Selected tabs use brandSecondary, and unselected ones use onCta at 38% alpha. A change in
    // selected animates between the two rather than jumping. The label string only names the
    // animation for tooling.
    val tint by animateColorAsState(targetValue = if (selected) BurnleyTheme.colors.brandSecondary else BurnleyTheme.colors.onCta.copy(alpha = .38f), label = "tint animation")
    // The caller's callback runs before the haptic feedback. Both fire on every tap, including a
    // tap on the tab that is already selected.
    BottomNavigationItem(
        selected = selected,
        onClick = {
            onClick()
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        },
        icon = {
            Icon(
                imageVector = icon,
                contentDescription = name,
                modifier = Modifier
                    .padding(bottom = 4.dp),
                tint = tint
            )
        },
        label = {
            Text(
                name,
                color = tint,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BurnleyTheme.typography.caption1
            )
        }
    )
}

/**
 * Renders the bar inside the themed preview wrapper with Home selected and a no-op click handler.
 */
@Preview
@Composable
private fun PreviewMainBottomNavigationContent() {
    ThemedPreview {
        MainBottomNavigation(
            currentScreen = Screen.HomeScreen,
            showBottomNav = true,
            onBottomNavClicked = {}
        )
    }
}
