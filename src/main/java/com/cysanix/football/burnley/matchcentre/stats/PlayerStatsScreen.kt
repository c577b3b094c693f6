/*
 * Shows one player's statistics at a time, with a row at the top for choosing which player.
 * PlayerStatsScreen hands the incoming player list to the view model, collects the view model's
 * state in a lifecycle-aware way and passes it to PlayerStatContent. Tapping the selector row
 * opens a bottom sheet listing the state's players. Picking one calls setSelectedPlayer and hides
 * the sheet, and the list then recomposes with that player's stats. Nothing is drawn until the
 * state holds a selected player.
 */
package com.cysanix.football.burnley.matchcentre.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.football.burnley.common.ui.components.stats.BurnleySimpleStatLayout
import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.matchcentre.R
import com.cysanix.football.burnley.matchcentre.entities.PlayerItem
import com.cysanix.football.burnley.matchcentre.entities.PlayerStatsItem
import com.cysanix.football.burnley.navigation.BottomSheetController
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun PlayerStatsScreen(
    model: PlayerStatsViewModel = hiltViewModel(),
    players: List<PlayerItem>,
) {
    // Keyed on players, so loadData runs again only when a different list arrives, not on every
    // recomposition; a new key cancels the previous effect's coroutine first.
    LaunchedEffect(players) {
        model.loadData(players)
    }

    val state = model.viewState.collectAsStateWithLifecycle()

    fun hideFilterSheet() {
        BottomSheetController.hide()
    }

    // state.value is read inside the sheet's content lambda rather than before calling show, so
    // the filter list comes from the state at the time that lambda runs.
    fun showFilterSheet() {
        BottomSheetController.show {
            PlayerStatsFilterBottomSheet(
                filterItems = state.value.players,
                onFilterClicked = { playerItem ->
                    model.setSelectedPlayer(playerItem)
                    hideFilterSheet()
                },
            )
        }
    }

    // A reference to the local showFilterSheet is passed down, so the content layer never touches
    // the view model or BottomSheetController directly.
    PlayerStatContent(
        modifier = Modifier.fillMaxSize(),
        state = state.value,
        selectPlayerClicked = ::showFilterSheet,
    )
}

@Composable
private fun PlayerStatContent(
    modifier: Modifier = Modifier,
    state: PlayerStatsViewModel.ViewState,
    selectPlayerClicked: () -> Unit,
) {
    // With no selected player the function returns before emitting anything, so the screen stays
    // blank, for example before loadData has produced a selection.
    val player = state.selectedPlayer ?: return

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.Absolute.spacedBy(24.dp),
    ) {
        // A fixed key keeps the selector row's identity stable when the stats below it change.
        item(key = "PLAYER_SELECT") {
            SelectPlayerLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onSelectPlayerClicked = selectPlayerClicked,
                playerName = player.name,
            )
        }

        // Each stat is keyed by its hashCode, and LazyColumn requires keys to be unique, so items
        // in one player's stats need distinct hash codes. Subtypes other than PCB and
        // PlayerStatSection fall to the else branch and draw nothing.
        items(player.stats, key = { it.hashCode() }) { item ->
            when (item) {
                is PlayerStatsItem.PCB -> {
                    BridgeBlockLayout(
                        themeScope = LocalBridgeThemeScope.current,
                        block = item.pcb,
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(0.dp),
                    )
                }

                is PlayerStatsItem.PlayerStatSection -> {
                    // Each section is drawn as a title, an 8dp gap, then a bordered surface box
                    // holding its stat rows.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    ) {
                        // sectionTitle is a string resource id, resolved here for the current
                        // locale.
                        Text(
                            text = stringResource(item.sectionTitle),
                            color = BurnleyTheme.colors.typePrimary,
                            style = BurnleyTheme.typography.headline,
                        )
                        Spacer(Modifier.height(8.dp))
                        Column(
                            modifier = Modifier
                                .background(BurnleyTheme.colors.surface)
                                .border(0.5.dp, BurnleyTheme.colors.divider),
                        ) {
                            item.playerStats.forEachIndexed { index, stat ->
                                BurnleySimpleStatLayout(
                                    modifier = Modifier.padding(16.dp),
                                    statItem = stat,
                                )
                                // Dividers go only between rows: with three stats, indices 0 and 1
                                // get a divider and index 2 does not, giving two dividers.
                                if (index < item.playerStats.size - 1) {
                                    Divider(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp),
                                        color = BurnleyTheme.colors.divider,
                                        thickness = 0.5.dp,
                                    )
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }
}

@Composable
internal fun SelectPlayerLayout(
    modifier: Modifier = Modifier,
    onSelectPlayerClicked: () -> Unit,
    playerName: String,
) {
    // heightIn keeps the row at least 48dp tall, and clickable comes before padding-free
    // background and border, so the whole bordered area responds to taps.
    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .clickable { onSelectPlayerClicked() }
            .background(BurnleyTheme.colors.surface)
            .border(0.5.dp, BurnleyTheme.colors.divider),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name all the width the chevron leaves over, which pushes the icon
        // to the row's end edge.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(16.dp),
            text = playerName,
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.headline,
        )
        Icon(
            modifier = Modifier.padding(end = 16.dp),
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            tint = BurnleyTheme.colors.typePrimary,
        )
    }
}

@Composable
@DayNightPreviews
private fun SelectPlayerLayoutPreview() {
    // The preview uses a fixed name and an empty click handler, and is wrapped in ThemedPreview so
    // the BurnleyTheme colors and typography used by the row resolve in the preview.
    ThemedPreview {
        SelectPlayerLayout(
            onSelectPlayerClicked = {},
            playerName = "Sam Player",
        )
    }
}
