/*
 * Renders a match-centre lineup screen in Jetpack Compose as a tab row, an optional block and a
 * horizontal pager whose page picks the home or away team lineup. MatchCentreLineupContent reports
 * screen start and stop through the tracking callbacks, then places everything in one lazy-list
 * item so the tabs and the pager can share a single pager state. LineupContent draws one team: a
 * formation over a pitch image when a formation exists, a substitutes list with dividers, and an
 * events key. Colours and text styles all come from BurnleyTheme.
 */
package com.cysanix.football.burnley.matchcentre

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belralin.icutils.utils.isOneOf
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.football.burnley.common.ui.components.TabLayout
import com.cysanix.football.burnley.common.ui.entities.TabType
import com.cysanix.football.burnley.matchcentre.entities.LineupItem
import com.cysanix.football.burnley.matchcentre.entities.TeamLineup
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.ui.lineups.layouts.LineupsEventsKeyLayout
import com.cysanix.football.ui.lineups.layouts.LineupsEventsKeyLayoutStyle
import com.cysanix.football.ui.lineups.layouts.LineupsFormationLayout
import com.cysanix.football.ui.lineups.layouts.LineupsFormationLayoutStyle
import com.cysanix.football.ui.lineups.layouts.LineupsPlayerLayout
import com.cysanix.football.ui.lineups.layouts.LineupsPlayerLayoutStyle
import com.cysanix.football.ui.lineups.layouts.LineupsSubstitutesPlayerLayout
import com.cysanix.football.ui.lineups.layouts.LineupsSubstitutesPlayerLayoutStyle
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

/**
 * Shows the lineup tabs and pages for one LineupItem, passing startTracking and endTracking to
 * ScreenLifecycleTracker as its onStart and onStop.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MatchCentreLineupContent(
    modifier: Modifier = Modifier,
    item: LineupItem,
    startTracking: () -> Unit,
    endTracking: () -> Unit
) {
    ScreenLifecycleTracker(
        onStart = startTracking,
        onStop = endTracking
    )
    
    // The list holds only the "TABS" item, so spacedBy(24.dp) never adds space here; the gaps
    // inside come from the explicit Spacers.
    LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(0.dp, 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        item(key = "TABS") {
            val tabs = item.tabs
            // One pager state is shared by TabLayout and HorizontalPager, and tabs.size sets the
            // page count. rememberPagerState reads landingTabindex only when the state is first
            // created, so a value of 1 opens the second tab.
            val pagerState = rememberPagerState(initialPage = item.landingTabindex) { tabs.size }

            TabLayout(
                tabType = TabType.TEXT,
                tabs = tabs,
                pagerState = pagerState,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The block is drawn only when pcb is non-null, but both Spacers around it stay, so an
            // absent block still leaves a 48dp gap.
            item.pcb?.also {
                BridgeBlockLayout(
                    themeScope = LocalBridgeThemeScope.current,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(0.dp),
                    block = it
                )
            }

            Spacer(Modifier.height(24.dp))

            // Page 0 shows the home lineup and every other index shows the away lineup, so a third
            // tab would repeat the away team.
            HorizontalPager(state = pagerState) {
                LineupContent(
                    modifier = Modifier.fillMaxWidth(),
                    lineup = if (it == 0) item.homeTeamLineup else item.awayTeamLineup
                )
            }
        }
    }
}

@Composable
private fun LineupContent(
    modifier: Modifier = Modifier,
    lineup: TeamLineup
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Team ids that are drawn in the club's brand colour
        val isBurnleyTeam = remember(lineup) {
            // Tests teamId against the four listed ids. Because of remember(lineup), the check
            // runs again only when a different lineup is passed.
            lineup.teamId isOneOf arrayOf("t90", "t13771", "t19587" , "t7601")
        }

        // A null formation skips the pitch and the players entirely, while the substitutes
        // heading, list and key below still render.
        lineup.formation?.also {
            LineupsFormationLayout(
                players = lineup.lineupsItems.players,
                formation = it,
                background = {
                    // The pitch drawn under the players; decorative, so no content description
                    Image(
                        modifier = Modifier.fillMaxWidth(),
                        painter = painterResource(R.drawable.match_centre_lineup_pitch),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )
                },
                playerItemLayout = { player, playerModifier ->
                    LineupsPlayerLayout(
                        modifier = playerModifier,
                        player = player,
                        style = LineupsPlayerLayoutStyle(
                            shirtNumberTextStyle = BurnleyTheme.typography.calloutDisplay.copy(fontSize = 16.sp),
                            shirtNumberTextColor = BurnleyTheme.colors.onCta,
                            shirtNumberBackgroundColor = if (isBurnleyTeam) {
                                // Shirt-number badges for the matched team ids take the brand
                                // colour.
                                BurnleyTheme.colors.brandPrimary
                            } else {
                                // Badges for every other team use the theme's icon colour.
                                BurnleyTheme.colors.icon
                            },
                            shirtNumberBorderColor = Color.Transparent,
                            nameTextStyle = BurnleyTheme.typography.caption2,
                            nameTextColor = BurnleyTheme.colors.typeSecondary,
                            nameBackgroundColor = Color.Transparent
                        )
                    )
                },
                style = LineupsFormationLayoutStyle().copy(
                    formationTextStyle = BurnleyTheme.typography.callout,
                    formationTextColor = BurnleyTheme.colors.typeSecondary
                )

            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Kotlin's uppercase() is locale-invariant, so the heading's casing does not change with
        // the device language.
        Text(
            text = stringResource(id = R.string.match_centre_lineup_substitutes).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = BurnleyTheme.colors.typePrimary,
            textAlign = TextAlign.Start,
            style = BurnleyTheme.typography.title1
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Each substitute row is followed by a divider, including the last one. An empty list
        // leaves the heading with nothing under it.
        lineup.lineupsItems.substitutes.forEach {
            LineupsSubstitutesPlayerLayout(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                player = it,
                style = LineupsSubstitutesPlayerLayoutStyle(
                    numberTextStyle = BurnleyTheme.typography.callout,
                    numberTextColor = BurnleyTheme.colors.typePrimary,
                    nameTextStyle = BurnleyTheme.typography.callout,
                    nameTextColor = BurnleyTheme.colors.typeSecondary
                )
            )
            Divider(color = BurnleyTheme.colors.divider)
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The events key is drawn whether or not a formation or any substitutes were shown.
        LineupsEventsKeyLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = LineupsEventsKeyLayoutStyle(
                textStyle = BurnleyTheme.typography.caption2,
                textColor = BurnleyTheme.colors.typeSecondary
            )
        )
    }
}
