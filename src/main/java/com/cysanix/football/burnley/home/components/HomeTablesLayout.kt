/*
 * Renders the home screen's standings block: an uppercase title, a compact standings table with
 * one team highlighted, and a full-width button whose click goes back to the caller. The layout
 * keeps no state of its own, and a private preview builds three sample teams from one template row
 * to show it under the app theme.
 */
package com.cysanix.football.burnley.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.R as CommonR
import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.common.ui.entities.standingsTableStyle
import com.cysanix.football.burnley.home.R
import com.cysanix.football.burnley.home.entities.HomeItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.football.ui.form.entities.FormResult
import com.cysanix.football.ui.standings.entities.StandingsItem
import com.cysanix.football.ui.standings.layouts.StandingsCompactTableLayout

@Composable
fun HomeTablesLayout(
    modifier: Modifier = Modifier,
    standingTables: HomeItem.StandingsTables,
    onButtonClick: () -> Unit,
) {
    // The caller's modifier gets only the 16dp horizontal padding here, and the three children are
    // spaced 16dp apart vertically.
    Column(
        modifier = modifier.padding(
            horizontal = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title is uppercased when rendered, so the string resource itself can be in any case.
        Text(
            text = stringResource(R.string.home_tables_title).uppercase(),
            style = BurnleyTheme.typography.title1,
            color = BurnleyTheme.colors.typePrimary
        )

        // The table and button each take a new fillMaxWidth modifier rather than the caller's
        // modifier, which applies only to the Column.
        StandingsCompactTableLayout(
            modifier = Modifier.fillMaxWidth(),
            data = standingTables.data,
            highlightedTeamId = standingTables.highlightedTeamId,
            style = standingsTableStyle()
        )

        BurnleyButtonLayout(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.home_tables_button),
            onClick = onButtonClick
        )
    }
}

@Composable
@Preview
private fun HomeStandingsPreview() {
    // Only name, teamId and position change in the copies below, so every row shares these values
    // and the same five-result form list.
    val teamTemplate = StandingsItem(
        "",
        "",
        null,
        -1,
        -1,
        -1,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        listOf(
            FormResult.DRAW,
            FormResult.WIN,
            FormResult.LOSE,
            FormResult.DRAW,
            FormResult.WIN
        )
    )

    val standings = HomeItem.StandingsTables(
        (1..3).map {
            // For it = 2 this gives "Team 2", teamId "t2" and position 2, which matches
            // highlightedTeamId, so the middle row is the one highlighted.
            teamTemplate.copy(name = "Team $it", teamId = "t$it", position = it)
        },
        highlightedTeamId = "t2"
    )

    ThemedPreview(previewImageAsset = CommonR.drawable.crest) {
        HomeTablesLayout(
            modifier = Modifier.fillMaxWidth(),
            standingTables = standings,
            onButtonClick = {}
        )
    }
}
