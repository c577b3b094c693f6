/*
 * Draws a match-centre header that switches between an expanded and a collapsed form, driven by
 * the state parameter. Colours, sizes, padding and visibility animate between the two forms.
 * MatchHeaderLayout is the only public entry. It draws a top bar with a back button and an
 * optional notification bell, then a row with the home team, a centre element chosen by match
 * status, and the away team, then optional scorers and action buttons. ScoreLayout,
 * MatchStatusLayout and MatchHeaderTeamLayout all take the same state, so their animations run
 * together. ScorersLayout keeps its own show-all toggle, and the previews render sample items in
 * both states.
 */
package com.cysanix.football.burnley.matchcentre.layouts

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belralin.icutils.utils.isOneOf
import com.cysanix.football.burnley.common.OptaData
import com.cysanix.football.burnley.common.ui.R as CommonUiR
import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.common.ui.components.PulsingIconLayout
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.formsLayoutStyle
import com.cysanix.football.burnley.common.ui.shapes.triangleShapeCut
import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.matchcentre.R
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderGoalEvent
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderGoalType
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderItem
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderItemPreviewProvider
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderLayoutState
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderTeamItem
import com.cysanix.football.burnley.matchcentre.entities.MatchStatus
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.National2Compressed
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.football.core.domain.models.MatchPeriod
import com.cysanix.football.ui.form.layouts.FormLayout
import com.cysanix.images.ImageModel
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout
import java.time.format.DateTimeFormatter

@Composable
fun MatchHeaderLayout(
    modifier: Modifier = Modifier,
    item: MatchHeaderItem,
    state: MatchHeaderLayoutState = MatchHeaderLayoutState.EXPANDED,
    onBuyTicketsClicked: (String) -> Unit,
    onHighlightsClicked: (MediaItem) -> Unit,
    onLiveClicked: (String) -> Unit,
    onNotificationBellClicked: (MatchHeaderItem) -> Unit
) {
    // The owner can be absent, for example in a preview with no activity; the safe call then makes
    // the back button do nothing instead of throwing.
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Keyed on item, so the formatter only runs again when a new item arrives. The pattern gives
    // an abbreviated weekday, the day number and an abbreviated month in the default locale. A
    // null dateTime leaves this null, and the date text below then shows an empty string.
    val dateString = remember(item) {
        item.dateTime?.format(
            DateTimeFormatter.ofPattern(
                "E d MMM"
            )
        )
    }

    // BurnleyTheme is called with true, and every BurnleyTheme.colors and typography lookup below
    // resolves inside that call.
    BurnleyTheme(true) {
        // When expanded, the whole header uses the normal background colour. When collapsed, it
        // turns brand-coloured, so the collapsed header matches the brand strip drawn behind the
        // top bar.
        val background by animateColorAsState(
            if (state == MatchHeaderLayoutState.EXPANDED) {
                BurnleyTheme.colors.background
            } else {
                BurnleyTheme.colors.brandPrimary
            }
        )


        Box(
            modifier = modifier.background(background)
        ) {
            // Brand-coloured strip at least 56dp tall. It is the first child of the Box, so the
            // back row, the bell and the match content all paint over it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .background(BurnleyTheme.colors.brandPrimary),
            )
            // Fixed at 56dp and aligned top-start, so the back button sits vertically centred
            // within the strip's minimum height.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .wrapContentWidth()
                    .height(56.dp)
                    .align(Alignment.TopStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The button is sized to 24dp, the same as its icon, so the tappable area is only
                // the icon's footprint.
                IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = {
                        onBackPressedDispatcher?.onBackPressed()
                    }
                ) {
                    Icon(
                        painter = painterResource(id = CommonUiR.drawable.ic_back),
                        modifier = Modifier.size(24.dp),
                        contentDescription = null,
                        tint = BurnleyTheme.colors.onBrandPrimary
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                // Only a fade is used here. Once the exit finishes, AnimatedVisibility removes the
                // title, so the wrap-content row then shrinks to just the back button.
                AnimatedVisibility(
                    visible = state == MatchHeaderLayoutState.EXPANDED,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    Text(
                        text = stringResource(id = R.string.match_centre_top_bar_title),
                        color = BurnleyTheme.colors.onBrandPrimary,
                        style = BurnleyTheme.typography.caption2
                    )
                }
            }

            // The notification bell is only offered for matches involving the men's team
            val involvesMensTeam = item.homeTeam.teamId == OptaData.MENS_OPTA_ID || item.awayTeam.teamId == OptaData.MENS_OPTA_ID
            // The bell is left out once a match has a result. Both conditions must hold, so a live
            // or upcoming match between two other teams also shows no bell.
            if (item.status != MatchStatus.RESULT && involvesMensTeam) {
                // The icon only mirrors notificationsEnabled on the current item. The layout holds
                // no toggle state, so the icon changes only when the caller supplies an item with
                // the flag flipped after onNotificationBellClicked.
                val resourceId = if (item.notificationsEnabled) {
                    CommonUiR.drawable.ic_notifications_enabled
                } else {
                    CommonUiR.drawable.ic_notifications_disabled
                }
                // A 56dp square pinned top-end lines the bell up with the strip height. The
                // clickable sits on the Icon, so only the icon's own bounds react, not the whole
                // square.
                Box(modifier = Modifier
                    .size(56.dp)
                    .align(Alignment.TopEnd)) {
                    Icon(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clickable {
                                onNotificationBellClicked(item)
                            },
                        painter = painterResource(id = resourceId),
                        contentDescription = null,
                        tint = BurnleyTheme.colors.onBrandPrimary
                    )
                }

            }

            // This Column has no alignment in the Box, so it starts at the top-left and overlaps
            // the brand strip. In the collapsed state the row gets 16dp top padding and its
            // tallest child is a 32dp score box, so the content is 48dp tall and stays within the
            // strip's 56dp minimum.
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .padding(horizontal = 8.dp)
            ) {
                // The date grows and shrinks from its vertical centre. A null date still takes
                // space as an empty line while expanded, because visibility depends only on state.
                AnimatedVisibility(
                    visible = state == MatchHeaderLayoutState.EXPANDED,
                    enter = fadeIn() + expandVertically(expandFrom = Alignment.CenterVertically),
                    exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.CenterVertically),
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        text = dateString.orEmpty(),
                        color = BurnleyTheme.colors.typePrimary,
                        textAlign = TextAlign.Center,
                        style = BurnleyTheme.typography.caption2
                    )
                }

                // When expanded, the date text above already brings its own 16dp top padding, so
                // the row adds none. When collapsed, the date is gone and the row takes the 16dp
                // itself.
                val rowTopPadding by animateDpAsState(
                    targetValue = if (state == MatchHeaderLayoutState.EXPANDED) {
                        0.dp
                    } else {
                        16.dp
                    }
                )

                // animateContentSize smooths the size jumps when team crests and centre boxes
                // change size between states.
                Row(
                    modifier = Modifier
                        .animateContentSize()
                        .fillMaxWidth()
                        .padding(top = rowTopPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This shadows the modifier parameter. When expanded, each team takes an equal
                    // weighted share of the row, with the centre element between them. When
                    // collapsed, each team is boxed to 24dp, just enough for its crest.
                    val modifier = if (state == MatchHeaderLayoutState.EXPANDED) {
                        Modifier.weight(1f)
                    } else {
                        Modifier.size(24.dp)
                    }
                    MatchHeaderTeamLayout(
                        modifier = modifier,
                        item = item.homeTeam,
                        state = state,
                        status = item.status
                    )

                    // POSTPONED, ABANDONED and FIXTURE use the kick-off/status box, while RESULT
                    // and LIVE use the score. Any other status value leaves the centre empty and
                    // the two teams sit side by side.
                    when (item.status) {
                        MatchStatus.POSTPONED,
                        MatchStatus.ABANDONED,
                        MatchStatus.FIXTURE,
                        -> MatchStatusLayout(
                            modifier = Modifier.padding(
                                top = if (state == MatchHeaderLayoutState.EXPANDED) {
                                    16.dp
                                } else {
                                    0.dp
                                }
                            ),
                            item = item,
                            state = state
                        )
                        MatchStatus.RESULT,
                        MatchStatus.LIVE,
                        -> ScoreLayout(
                            modifier = Modifier.padding(
                                top = if (state == MatchHeaderLayoutState.EXPANDED) {
                                    16.dp
                                } else {
                                    0.dp
                                }
                            ),
                            item = item,
                            state = state
                        )
                        else -> {}
                    }

                    MatchHeaderTeamLayout(
                        modifier = modifier,
                        item = item.awayTeam,
                        state = state,
                        status = item.status
                    )
                }

                // Recomputed when state or item changes. All three conditions must hold: at least
                // one goal event on either side, the expanded state, and a status outside the
                // three pre-match or cancelled ones. For example, LIVE with no home goals and one
                // away goal gives true when expanded and false when collapsed.
                val showScorers = remember(state, item) {
                    (item.homeTeam.goalEvents.isNotEmpty() || item.awayTeam.goalEvents.isNotEmpty())
                        .and(state == MatchHeaderLayoutState.EXPANDED)
                        .and(item.status !in arrayOf(
                            MatchStatus.POSTPONED,
                            MatchStatus.ABANDONED,
                            MatchStatus.FIXTURE
                        ))
                }

                // When this turns false, ScorersLayout leaves composition after the exit
                // animation, which also discards its remembered show-all flag.
                AnimatedVisibility(
                    visible = showScorers,
                    enter = fadeIn() + expandVertically(expandFrom = Alignment.CenterVertically),
                    exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.CenterVertically),
                ) {
                    ScorersLayout(
                        homeGoalEvents = item.homeTeam.goalEvents,
                        awayGoalEvents = item.awayTeam.goalEvents
                    )
                }

                // hasButtons gates the whole row. ButtonsLayout then decides each button from its
                // own field and status, and each lambda reads the matching item field only when
                // clicked.
                AnimatedVisibility(
                    visible = state == MatchHeaderLayoutState.EXPANDED && item.hasButtons,
                    enter = fadeIn() + expandVertically(expandFrom = Alignment.CenterVertically),
                    exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.CenterVertically),
                ) {
                    ButtonsLayout(
                        item = item,
                        onHighlightsClicked = { onHighlightsClicked(item.highlightsItem!!) },
                        onBuyTicketsClicked = { onBuyTicketsClicked(item.buyTicketUrl!!) },
                        onLiveClicked = { onLiveClicked(item.liveItemId!!) }
                    )
                }

                // Bottom breathing room of 24dp when expanded. It drops to zero when collapsed, so
                // the collapsed height is set by the score row alone.
                Spacer(
                    modifier = Modifier.height(
                        if (state == MatchHeaderLayoutState.EXPANDED) {
                            24.dp
                        } else {
                            0.dp
                        }
                    )
                )
            }
        }
    }
}

/**
 * Lays out up to three equal-weight buttons, 8dp apart. Each button has its own condition, so the
 * count varies. For example, a FIXTURE with both a live id and a ticket URL shows two buttons,
 * each half the row width minus 4dp.
 */
@Composable
private fun ButtonsLayout(
    modifier: Modifier = Modifier,
    item: MatchHeaderItem,
    onHighlightsClicked: () -> Unit,
    onBuyTicketsClicked: () -> Unit,
    onLiveClicked: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The live button depends only on a non-empty liveItemId, regardless of match status.
        if (item.liveItemId.isNullOrEmpty().not()) {
            LiveButton(
                modifier = Modifier.weight(1f),
                onClick = onLiveClicked
            )
        }

        // Tickets need both a non-empty URL and FIXTURE status. A URL on a live or finished match
        // is ignored.
        if (item.buyTicketUrl.isNullOrEmpty().not() &&
            item.status == MatchStatus.FIXTURE
        ) {
            BurnleyButtonLayout(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.match_centre_buy_tickets),
                onClick = onBuyTicketsClicked,
            )
        }

        // Highlights need both a media item and RESULT status.
        if (item.highlightsItem != null &&
            item.status == MatchStatus.RESULT) {
            BurnleyButtonLayout(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.match_centre_highlights),
                onClick = onHighlightsClicked
            )
        }
    }
}

@Composable
private fun LiveButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // clickable comes before background and padding in the chain, so the whole padded area, at
    // least 48dp tall, responds to taps.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 48.dp)
            .clickable(onClick = onClick)
            .background(BurnleyTheme.colors.brandSecondary)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PulsingIconLayout(
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(2.dp))
        // Limited to one line with an ellipsis, so a long label cannot push the button taller when
        // it shares the row with others.
        Text(
            text = stringResource(id = R.string.match_centre_follow_live),
            color = BurnleyTheme.colors.onBrandSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = BurnleyTheme.typography.callout.copy(
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Shows home goal events in a left column and away events in a right-aligned column. When either
 * list is long, a toggle overlays the bottom, switching between a shortened list and the full
 * list.
 */
@Composable
private fun ScorersLayout(
    modifier: Modifier = Modifier,
    homeGoalEvents: List<MatchHeaderGoalEvent>,
    awayGoalEvents: List<MatchHeaderGoalEvent>
) {
    // Remembered without a key. It survives new item values but resets to false whenever
    // ScorersLayout leaves and re-enters composition.
    var showAll by remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .animateContentSize()
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // When not showing all, each side is cut to its first five events in list order.
                val filteredHomeEvents = if (showAll) {
                    homeGoalEvents
                } else {
                    homeGoalEvents.take(5)
                }

                // Home events are drawn with rtl false, so the minute comes first and the name
                // follows.
                filteredHomeEvents.forEach { event ->
                    MatchTeamGoalEventLayout(
                        event = event,
                        rtl = false
                    )
                }
            }
            // Both columns use weight 1f, so the two sides split the width evenly whatever their
            // event counts.
            Column(modifier = Modifier.weight(1f)) {
                val filteredAwayEvents = if (showAll) {
                    awayGoalEvents
                } else {
                    awayGoalEvents.take(5)
                }

                // Away events are aligned to the column's end and mirrored, so minutes sit at the
                // outer right edge.
                filteredAwayEvents.forEach { event ->
                    MatchTeamGoalEventLayout(
                        modifier = Modifier.align(Alignment.End),
                        event = event,
                        rtl = true
                    )
                }
            }
        }

        // The toggle appears when either side has five or more events, tested on the full lists,
        // not on the shortened ones.
        val showShowAllButton = awayGoalEvents.size > 4 || homeGoalEvents.size > 4
        if (showShowAllButton) {
            // The gradient fades from transparent to opaque surfaceVariant down its height,
            // shading the last visible rows while the list is shortened.
            val brush = Brush.verticalGradient(
                0f to Color.Transparent,
                0.5f to BurnleyTheme.colors.surfaceVariant.copy(alpha = 0.54f),
                1f to BurnleyTheme.colors.surfaceVariant
            )
            // Aligned to BottomCenter inside the Box, so it overlays the scorer rows instead of
            // adding height below them. While showing all, it shrinks to its content width with no
            // background.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .then(
                        if (showAll) {
                            Modifier
                                .wrapContentWidth()
                                .background(Color.Transparent)
                        } else {
                            Modifier
                                .fillMaxWidth()
                                .background(brush)
                        }
                    )
                    .heightIn(min = 48.dp)
                    .clickable {
                        // Flipping the flag recomposes both columns with the full or shortened
                        // lists, and animateContentSize on the row animates the height change.
                        showAll = showAll.not()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // The label and the chevron both follow showAll: show-less with an up chevron when
                // expanded, show-all with a down chevron otherwise. The label is upper-cased after
                // it is loaded.
                val text = if (showAll) {
                    stringResource(id = R.string.match_centre_header_show_less)
                } else {
                    stringResource(id = R.string.match_centre_header_show_all)
                }.uppercase()
                val resource = if (showAll) {
                    R.drawable.ic_chevron_up
                } else {
                    R.drawable.ic_chevron_down
                }

                Text(
                    modifier = Modifier,
                    text = text,
                    color = BurnleyTheme.colors.typePrimary,
                    textAlign = TextAlign.Center,
                    style = BurnleyTheme.typography.caption2
                )
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = resource),
                    contentDescription = null,
                    tint = BurnleyTheme.colors.onBrandPrimary
                )
            }
        }
    }
}

/**
 * Draws one team's crest and, when expanded, its upper-cased name and, for pre-match or cancelled
 * statuses, its recent form. Crest size and column width animate between expanded and collapsed
 * values.
 */
@Composable
private fun MatchHeaderTeamLayout(
    modifier: Modifier = Modifier,
    status: MatchStatus,
    item: MatchHeaderTeamItem,
    state: MatchHeaderLayoutState
) {
    // Target width is 64dp expanded and 24dp collapsed. It is applied after the caller's weight or
    // size modifier in the chain.
    val width = animateDpAsState(
        targetValue = if (state == MatchHeaderLayoutState.EXPANDED) {
            64.dp
        } else {
            24.dp
        }
    )

    // The crest animates from 56dp to 24dp. In the collapsed state it fills the 24dp box the
    // caller sets.
    val imageSize = animateDpAsState(
        targetValue = if (state == MatchHeaderLayoutState.EXPANDED) {
            56.dp
        } else {
            24.dp
        }
    )

    Column(
        modifier = modifier.width(width.value),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same placeholder crest is used while loading and on error, so a failed load looks
        // the same as one still in progress. Crossfade is off, so the image swaps in at once.
        AsyncImageLayout(
            modifier = Modifier.size(imageSize.value),
            placeholder = ImageModel.Local.ResourceId(CommonUiR.drawable.placeholder_crest),
            crossfade = false,
            parameters = ImageParameters(
                contentScale = ContentScale.Fit
            ),
            error = ImageModel.Local.ResourceId(CommonUiR.drawable.placeholder_crest),
            url = item.crestUrl
        )

        // The name and form block animates vertically with the other expanded-only parts, so only
        // the crest remains when collapsed.
        AnimatedVisibility(
            visible = state == MatchHeaderLayoutState.EXPANDED,
            enter = fadeIn() + expandVertically(expandFrom = Alignment.CenterVertically),
            exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.CenterVertically),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = item.name.uppercase(),
                    color = BurnleyTheme.colors.typePrimary,
                    textAlign = TextAlign.Center,
                    style = BurnleyTheme.typography.footnote.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = National2Compressed
                    )
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Form only makes sense before a match, so LIVE and RESULT show just the name.
                if (status.isOneOf(
                        MatchStatus.FIXTURE,
                        MatchStatus.ABANDONED,
                        MatchStatus.POSTPONED
                    )
                ) {
                    // The shared form style is copied with an 11sp bold text style and 1dp spacing
                    // to fit the narrow team column.
                    FormLayout(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        form = item.form,
                        style = formsLayoutStyle().copy(
                            textStyle = BurnleyTheme.typography.callout.copy(
                                fontWeight = FontWeight.Bold,
                                fontSize = 11.sp
                            ),
                            itemSpacing = 1.dp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Draws one goal line: the minute in a fixed 22dp slot and the scorer's name. rtl swaps the order,
 * so the away column mirrors the home one.
 */
@Composable
private fun MatchTeamGoalEventLayout(
    modifier: Modifier = Modifier,
    event: MatchHeaderGoalEvent,
    rtl: Boolean,
) {
    val context = LocalContext.current
    // Resources are read through context here because stringResource is composable and cannot be
    // called inside remember's calculation. Four templates are chosen by side and goal type, and
    // any other type shows the raw name. A null playerName in the else branch becomes an empty
    // string.
    val playerName = remember(event, rtl) {
        when {
            rtl && event.type == MatchHeaderGoalType.OWN_GOAL -> {
                context.resources.getString(
                    R.string.match_centre_header_own_goal_template_rtl,
                    event.playerName
                )
            }
            rtl && event.type == MatchHeaderGoalType.PENALTY -> {
                context.resources.getString(
                    R.string.match_centre_header_penalty_template_rtl,
                    event.playerName
                )
            }
            !rtl && event.type == MatchHeaderGoalType.OWN_GOAL -> {
                context.resources.getString(
                    R.string.match_centre_header_own_goal_template_ltr,
                    event.playerName
                )
            }
            !rtl && event.type == MatchHeaderGoalType.PENALTY -> {
                context.resources.getString(
                    R.string.match_centre_header_penalty_template_ltr,
                    event.playerName
                )
            }
            else -> {
                event.playerName.orEmpty()
            }
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Minute first, then name. The fixed 22dp minute width keeps names lined up down the
        // column. For example, minute 23 is shown as 23'.
        if (!rtl) {
            Text(
                text = "${event.minute}'",
                color = BurnleyTheme.colors.brandSecondary,
                style = BurnleyTheme.typography.calloutDisplay.copy(
                    fontSize = 16.sp
                ),
                modifier = Modifier.width(22.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = playerName,
                color = BurnleyTheme.colors.typeSecondary,
                style = BurnleyTheme.typography.caption2
            )
        } else {
            // Name first, then minute, both end-aligned, so the away column mirrors the home
            // layout.
            Text(
                text = playerName,
                color = BurnleyTheme.colors.typeSecondary,
                textAlign = TextAlign.End,
                style = BurnleyTheme.typography.caption2
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "${event.minute}'",
                color = BurnleyTheme.colors.brandSecondary,
                textAlign = TextAlign.End,
                style = BurnleyTheme.typography.calloutDisplay.copy(
                    fontSize = 16.sp
                ),
                modifier = Modifier.width(22.dp)
            )
        }
    }
}

/**
 * Shows the home score box, a centre label and the away score box. Expanded uses 40dp boxes with a
 * surface background, 22sp text and 16dp gaps. Collapsed uses 32dp transparent boxes, 16sp text
 * and 2dp gaps.
 */
@Composable
private fun ScoreLayout(
    modifier: Modifier = Modifier,
    item: MatchHeaderItem,
    state: MatchHeaderLayoutState
) {
    val background = animateColorAsState(
        targetValue = if (state == MatchHeaderLayoutState.EXPANDED) {
            BurnleyTheme.colors.surface
        } else {
            Color.Transparent
        }
    )

    // Font size is animated as a plain Int and turned into sp where it is used, going 22 to 16 on
    // collapse.
    val textSize = animateIntAsState(
        targetValue = if (state == MatchHeaderLayoutState.EXPANDED) {
            22
        } else {
            16
        }
    )

    val scoreSize = animateDpAsState(
        targetValue = if (state == MatchHeaderLayoutState.EXPANDED) {
            40
        } else {
            32
        }.dp
    )

    val padding = animateDpAsState(
        targetValue = if (state == MatchHeaderLayoutState.EXPANDED) {
            16
        } else {
            2
        }.dp
    )

    // The animated padding is used as the row's fixed gap between the two score boxes and the
    // centre label.
    Row(
        modifier = modifier.animateContentSize(),
        horizontalArrangement = Arrangement.Absolute.spacedBy(padding.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(scoreSize.value)
                .background(background.value)
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = item.homeTeam.score,
                color = BurnleyTheme.colors.onBrandPrimary,
                textAlign = TextAlign.Center,
                style = BurnleyTheme.typography.largeTitle.copy(
                    fontSize = textSize.value.sp
                )
            )
        }

        // Collapsed shows only a dash between the scores, whatever the period or status.
        if (state == MatchHeaderLayoutState.COLLAPSED) {
            Text(
                text = "-",
                color = BurnleyTheme.colors.onBrandPrimary,
                style = BurnleyTheme.typography.caption2
            )
        } else {
            // Branches are tested in order, so an in-play period wins over status. A RESULT item
            // whose period is still an in-play value shows the minute, not full time. If no branch
            // matches, the centre between the scores is left empty.
            when {
                item.period.isOneOf(
                    MatchPeriod.FIRST_HALF,
                    MatchPeriod.SECOND_HALF,
                    MatchPeriod.EXTRA_TIME,
                    MatchPeriod.EXTRA_TIME_FIRST_HALF,
                    MatchPeriod.EXTRA_TIME_SECOND_HALF
                ) -> {
                    Text(
                        text = "${item.minute}'",
                        color = BurnleyTheme.colors.onBrandPrimary,
                        style = BurnleyTheme.typography.caption2
                    )
                }
                item.period.isOneOf(MatchPeriod.HALF_TIME) -> {
                    Text(
                        text = stringResource(id = R.string.match_centre_header_half_time).uppercase(),
                        color = BurnleyTheme.colors.onBrandPrimary,
                        style = BurnleyTheme.typography.caption1
                    )
                }
                // The infix or evaluates both sides. Either a full-time or post-match period, or
                // RESULT status alone, selects the full-time label.
                item.period.isOneOf(MatchPeriod.FULL_TIME, MatchPeriod.POST_MATCH) or
                        (item.status == MatchStatus.RESULT) -> {
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            text = stringResource(id = R.string.match_centre_header_full_time).uppercase(),
                            color = BurnleyTheme.colors.onBrandPrimary,
                            textAlign = TextAlign.Center,
                            style = BurnleyTheme.typography.caption1
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        // The half-time line appears only when both half-time scores are
                        // non-empty. The template receives the home score first, then the away
                        // score.
                        if (item.homeTeam.halfTimeScore.isNullOrEmpty().not() &&
                            item.awayTeam.halfTimeScore.isNullOrEmpty().not()
                        ) {
                            Text(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                text = stringResource(
                                    id = R.string.match_centre_header_half_time_scores,
                                    item.homeTeam.halfTimeScore.orEmpty(),
                                    item.awayTeam.halfTimeScore.orEmpty()
                                ).uppercase(),
                                color = BurnleyTheme.colors.onBrandPrimary,
                                textAlign = TextAlign.Center,
                                style = BurnleyTheme.typography.caption1
                            )
                        }
                    }
                }
            }
        }

        Box(
            modifier = Modifier
                .animateContentSize()
                .size(scoreSize.value)
                .background(background.value)
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = item.awayTeam.score,
                color = BurnleyTheme.colors.onBrandPrimary,
                textAlign = TextAlign.Center,
                style = BurnleyTheme.typography.largeTitle.copy(
                    fontSize = textSize.value.sp
                )
            )
        }
    }
}

/**
 * Shows the kick-off time for fixtures, or a postponed or abandoned label, inside a box. The box
 * is cut-shaped and filled when expanded, and plain and transparent when collapsed.
 */
@Composable
private fun MatchStatusLayout(
    modifier: Modifier = Modifier,
    item: MatchHeaderItem,
    state: MatchHeaderLayoutState
) {
    // Formats as 24-hour HH:mm, recomputed only for a new item. A null dateTime gives null, which
    // is later shown as empty text.
    val time = remember(item) {
        item.dateTime?.format(
            DateTimeFormatter.ofPattern(
                "HH:mm"
            )
        )
    }

    val background = animateColorAsState(
        targetValue = if (state == MatchHeaderLayoutState.EXPANDED) {
            BurnleyTheme.colors.surface
        } else {
            Color.Transparent
        }
    )

    val textSize = animateIntAsState(
        targetValue = if (state == MatchHeaderLayoutState.EXPANDED) {
            22
        } else {
            16
        }
    )

    // The shape switches at once with the state, while the background colour behind it animates.
    val shape = if (state == MatchHeaderLayoutState.EXPANDED) {
        triangleShapeCut(21.dp, 8.dp)
    } else {
        RectangleShape
    }

    Box(
        modifier = modifier
            .animateContentSize()
            .clip(shape)
            .background(background.value)
    ) {
        // Only POSTPONED and ABANDONED get a fixed label. Every other status reaching this layout,
        // which in MatchHeaderLayout means FIXTURE, shows the formatted time.
        val statusText = when (item.status) {
            MatchStatus.POSTPONED -> {
                stringResource(id = CommonUiR.string.match_card_status_postponed)
            }
            MatchStatus.ABANDONED -> {
                stringResource(id = CommonUiR.string.match_card_status_abandoned)
            }
            else -> {
                time
            }
        }

        // Padding shrinks from 24dp by 16dp to 16dp by 0dp on collapse. The single line with an
        // ellipsis keeps long status labels from wrapping.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    horizontal = if (state == MatchHeaderLayoutState.EXPANDED) {
                        24.dp
                    } else {
                        16.dp
                    },
                    vertical = if (state == MatchHeaderLayoutState.EXPANDED) {
                        16.dp
                    } else {
                        0.dp
                    },
                ),
            text = statusText.orEmpty(),
            color = BurnleyTheme.colors.onBrandPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = BurnleyTheme.typography.title2.copy(
                fontSize = textSize.value.sp
            )
        )
    }
}

@DayNightPreviews
@Composable
private fun LiveButtonPreview() {
    ThemedPreview {
        // Renders the live button alone with a no-op click.
        LiveButton(Modifier, onClick = {})
    }
}

@DayNightPreviews
@Composable
private fun MatchHeaderLayoutPreview(
    @PreviewParameter(MatchHeaderItemPreviewProvider::class) item: MatchHeaderItem
) {
    // Renders the expanded state, the default, for every item the preview provider supplies, with
    // the placeholder crest as the preview image.
    ThemedPreview(previewImageAsset = CommonUiR.drawable.placeholder_crest) {
        MatchHeaderLayout(
            modifier = Modifier.fillMaxWidth(),
            item = item,
            onBuyTicketsClicked = {},
            onHighlightsClicked = {},
            onLiveClicked = {},
            onNotificationBellClicked = {}
        )
    }
}

@DayNightPreviews
@Composable
private fun MatchHeaderLayoutCollapsedPreview(
    @PreviewParameter(
        MatchHeaderItemPreviewProvider::class,
        limit = 3
    ) item: MatchHeaderItem
) {
    // The same preview in the collapsed state, limited to the provider's first three items.
    ThemedPreview(previewImageAsset = CommonUiR.drawable.placeholder_crest) {
        MatchHeaderLayout(
            modifier = Modifier.fillMaxWidth(),
            item = item,
            state = MatchHeaderLayoutState.COLLAPSED,
            onBuyTicketsClicked = {},
            onHighlightsClicked = {},
            onLiveClicked = {},
            onNotificationBellClicked = {}
        )
    }
}
