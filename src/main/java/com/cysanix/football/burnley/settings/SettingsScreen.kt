/*
 * Renders the settings screen from a SettingsViewModel's state. SettingsScreen ties screen start
 * and stop to the view model's tracking calls, collects its view state and sends item clicks back
 * to handleItem. SettingsScreenContent places a top bar with a back button above a lazy list of
 * items. SettingsItemLayout picks the theme, colours, label case and text style from each item's
 * style. A preview supplies a fixed success state with one item of each style.
 */
package com.cysanix.football.burnley.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.football.burnley.common.ui.R as CommonUIR
import com.cysanix.football.burnley.common.ui.components.BurnleyExtendedButtonLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.navigation.HomeNavigationEvent
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun SettingsScreen(viewModel: SettingsViewModel) {
    ScreenLifecycleTracker(onStart = viewModel::startTracking, onStop = viewModel::endTracking)

    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so state
    // changes made while the screen is in the background are picked up when it returns.
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    SettingsScreenContent(
        modifier = Modifier.fillMaxSize(),
        state = state,
        onItemClick = viewModel::handleItem
    )
}

@Suppress("MagicNumber")
@Composable
private fun SettingsScreenContent(
    modifier: Modifier = Modifier,
    state: SettingsViewModel.ViewState,
    onItemClick: (SettingsItem) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarLayout(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.topbar_title_settings),
            showBackButton = true
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The indicator shows only while loading with no data yet; a reload that already holds
            // three items shows those three rows and no indicator.
            if (state.items.isLoading && state.items?.data.isNullOrEmpty()) {
                item(key = "LOADING") {
                    LoadingIndicator()
                }
            }
            // Rows have no key, so they are identified by position; a null resource or null data
            // gives an empty list through orEmpty.
            items(
                items = state.items?.data.orEmpty()
            ) {
                SettingsItemLayout(
                    modifier = Modifier.fillMaxWidth(),
                    item = it
                ) {
                    onItemClick.invoke(it)
                }
            }
        }
    }
}

@Composable
internal fun SettingsItemLayout(
    modifier: Modifier = Modifier,
    item: SettingsItem,
    onClick: () -> Unit,
) {
    // SETTINGS items are always drawn inside a dark theme, whatever the app's theme; other styles
    // pass false.
    BurnleyTheme(isDarkTheme = item.style == SettingsItem.Style.SETTINGS) {
        val colors = BurnleyTheme.colors
        // The pair is recomputed only when the item or the theme colours change. AUTH gets the
        // brand secondary background, SETTINGS and MISC the surface colour, and every style uses
        // typePrimary for content.
        val (containerColor, contentColor) = remember(item, colors) {
            when (item.style) {
                SettingsItem.Style.AUTH -> {
                    colors.brandSecondary to colors.typePrimary
                }
                SettingsItem.Style.SETTINGS -> {
                    colors.surface to colors.typePrimary
                }
                SettingsItem.Style.MISC -> {
                    colors.surface to colors.typePrimary
                }
            }
        }
        // Only MISC items get a visible border, in the divider colour; the others get a
        // transparent one.
        val borderColor = remember(item, colors) {
            when (item.style) {
                SettingsItem.Style.MISC -> colors.divider
                else -> Color.Transparent
            }
        }
        var label = stringResource(id = item.text)

        // AUTH and SETTINGS labels are uppercased and later use title2, while MISC keeps the
        // resource's own casing and uses headline.
        if (item.style != SettingsItem.Style.MISC) {
            label = label.uppercase()
        }

        // The web-link icon is added only when the item's showIcon flag is set, otherwise no end
        // icon is passed.
        BurnleyExtendedButtonLayout(
            modifier = modifier,
            text = label,
            textStyle = if (item.style != SettingsItem.Style.MISC) BurnleyTheme.typography.title2 else BurnleyTheme.typography.headline,
            backgroundColor = containerColor,
            contentColor = contentColor,
            borderColor = borderColor,
            endIcon = if (item.showIcon) painterResource(id = CommonUIR.drawable.ic_web_link) else null,
            onClick = onClick,
        )
    }
}

@Composable
@DayNightPreviews
private fun PreviewSettingsScreenContent() {
    // One item per style, so a preview shows each colour, case and border variant, with only the
    // MISC item showing the end icon.
    val items = listOf(
        SettingsItem.Navigation(
            text = R.string.settings_item_account,
            navigationEvent = HomeNavigationEvent,
            style = SettingsItem.Style.AUTH,
            showIcon = false
        ),
        SettingsItem.WebLink(
            text = R.string.settings_item_licenses,
            0,
            trackingName = "",
            style = SettingsItem.Style.SETTINGS
        ),
        SettingsItem.Navigation(
            text = R.string.settings_item_notifications,
            navigationEvent = HomeNavigationEvent,
            style = SettingsItem.Style.MISC,
            showIcon = true
        )
    )

    ThemedPreview {
        SettingsScreenContent(
            state = SettingsViewModel.ViewState(
                items = Resource.success(items)
            ),
            onItemClick = {}
        )
    }
}
