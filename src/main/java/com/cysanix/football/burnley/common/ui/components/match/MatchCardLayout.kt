/*
 * Renders one football match as a Compose card from a MatchCardItem: a header with a
 * competition/broadcaster subtitle and a status line, two team rows with crests and scores, an
 * optional kick-off badge and an optional row of action buttons. The highlighted flag swaps the
 * card's background and text colours. The button row uses the opposite pair so its buttons always
 * contrast with the card. The caller supplies the click callbacks, and the card fills in the
 * ticket URL and live id from the item before calling them. A separate loading layout draws grey
 * blocks in the card's rough shape, and two previews render both layouts.
 */
package com.cysanix.football.burnley.common.ui.components.match

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belralin.icutils.utils.isOneOf
import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.common.ui.entities.MatchCardItem
import com.cysanix.football.burnley.common.ui.entities.MatchCardItemPreviewProvider
import com.cysanix.football.burnley.common.ui.entities.MatchStatus
import com.cysanix.football.burnley.common.ui.entities.TeamItem
import com.cysanix.football.burnley.common.ui.shapes.triangleShapeCut
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.greySystem
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.images.ImageModel
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

import java.time.format.DateTimeFormatter

/**
 * The subtitle, date and status strings are remembered with item as the key, so they are rebuilt
 * only when a new item arrives that is not equal to the previous one.
 */
@Composable
fun MatchCardLayout(
    modifier: Modifier = Modifier,
    item: MatchCardItem,
    hasNotificationsPermissions: Boolean,
    elevation: Dp = 8.dp,
    innerPadding: PaddingValues = PaddingValues(16.dp),
    onMatchCentreClicked: () -> Unit,
    onBuyTicketClicked: (String?) -> Unit,
    onLiveClicked: (String?) -> Unit,
    onNotificationBellClicked: (MatchCardItem) -> Unit
) {
    val background = if (item.highlighted) {
        BurnleyTheme.colors.brandSecondary
    } else {
        BurnleyTheme.colors.surface
    }
    val contentColor = if (item.highlighted) {
        BurnleyTheme.colors.onBrandSecondary
    } else {
        BurnleyTheme.colors.typePrimary
    }

    // The pattern "E d MMM" gives a short weekday, the day and a short month, such as "Sat 3 Aug"
    // in an English locale. A null start time leaves date null.
    val date = remember(item) {
        item.startDateTime?.format(DateTimeFormatter.ofPattern("E d MMM"))
    }

    // The competition and broadcaster are joined with " // " only when both exist. For example,
    // competition A and broadcaster B give "A // B", only B gives "B", and neither gives an empty
    // string.
    val subtitle = remember(item) {
        with(StringBuilder()) {
            if (item.competitionName != null) {
                append(item.competitionName)
            }
            if (item.broadcasterName != null) {
                if (item.competitionName != null) {
                    append(" // ")
                }
                append(item.broadcasterName)
            }
            toString()
        }
    }

    // stringResource is composable, so these texts are read here rather than inside the remember
    // lambda, which disallows composable calls. A null minute is formatted into the live text as
    // an empty string.
    val liveText = stringResource(R.string.match_card_live, item.minute ?: "")
    val fullTimeText = stringResource(R.string.match_card_full_time)
    val halfTimeText = stringResource(R.string.match_card_half_time)
    // Half-time and live show their fixed texts. Every other status shows the date, and a result
    // also gets " // " plus the full-time text, as in "Sat 3 Aug // <full-time text>". With no
    // start time, a result shows only the separator and the full-time text.
    val status = remember(item) {
        when (item.status) {
            MatchStatus.HALF_TIME -> halfTimeText
            MatchStatus.LIVE -> liveText
            else -> with(StringBuilder()) {
                append(date ?: "")
                if (item.status == MatchStatus.RESULT) {
                    append(" // ")
                    append(fullTimeText)
                }
                toString()
            }
        }
    }

    // The shadow comes before background and padding, so it follows the card's outer bounds, the
    // colour fills the whole card and the padding sits inside the coloured area.
    Column(
        modifier = modifier
            .shadow(elevation)
            .background(background)
            .padding(innerPadding),
        verticalArrangement = Arrangement.spacedBy(
            16.dp
        ),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all width the bell does not use, which keeps the
            // bell at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = subtitle,
                    style = BurnleyTheme.typography.caption1,
                    color = contentColor
                )

                Text(
                    text = status,
                    style = BurnleyTheme.typography.caption1,
                    color = contentColor
                )
            }

            // The bell is hidden for results. It shows as enabled only if the item has
            // notifications on and the caller reports the permission, so a missing system
            // permission shows the disabled icon even when the item says enabled. A highlighted
            // card tints the bell with its content colour. Any other card uses the secondary type
            // colour. A click hands the whole item back.
            if (item.showNotificationButton && item.status != MatchStatus.RESULT) {
                Icon(
                    painter = painterResource(
                        id = if (item.notificationsEnabled && hasNotificationsPermissions) {
                            R.drawable.ic_notifications_enabled
                        } else {
                            R.drawable.ic_notifications_disabled
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.clickable(
                        onClick = {
                            onNotificationBellClicked(item)
                        }
                    ),
                    tint = if (item.highlighted) {
                        contentColor
                    } else {
                        BurnleyTheme.colors.typeSecondary
                    }
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The weight caps the team column at the width left after the status badge, and fill =
            // false lets the column be narrower than that share.
            Column(
                modifier = Modifier.weight(1f, fill = false),
                verticalArrangement = Arrangement.spacedBy(
                    MatchCardProps.TEAM_ROW_GAP
                ),
                horizontalAlignment = Alignment.Start
            ) {
                MatchCardTeamRowLayout(
                    Modifier.fillMaxWidth(),
                    item.homeTeam,
                    contentColor,
                    item.status
                )

                MatchCardTeamRowLayout(
                    Modifier.fillMaxWidth(),
                    item.awayTeam,
                    contentColor,
                    item.status
                )
            }

            // For results, live matches and half-time the badge is omitted, and the team rows
            // carry the state instead.
            if (!item.status.isOneOf(MatchStatus.RESULT, MatchStatus.LIVE, MatchStatus.HALF_TIME)) {
                MatchCardStatusLayout(item = item)
            }
        }

        // These wrappers pass the item's buyTicketUrl and liveId to the caller's callbacks, so
        // MatchCardButtons only deals with no-argument clicks.
        if (!item.hideButtons) {
            MatchCardButtons(
                Modifier.fillMaxWidth(),
                item = item,
                onMatchCentreClicked,
                onBuyTicketClicked = {
                    onBuyTicketClicked(item.buyTicketUrl)
                },
                onLiveClicked = {
                    onLiveClicked(item.liveId)
                }
            )
        }
    }
}

/**
 * Draws a crest, the upper-cased team name and, in some states, the score. The name takes the
 * remaining width with weight(1f) and is cut to one line with an ellipsis, so a long name never
 * pushes the score out of the row.
 */
@Composable
private fun MatchCardTeamRowLayout(
    modifier: Modifier = Modifier,
    team: TeamItem,
    contentColor: Color,
    status: MatchStatus
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The crest loads asynchronously into a fixed square and shows the local placeholder crest
        // until then. Crossfade is turned off.
        AsyncImageLayout(
            Modifier.size(
                MatchCardProps.CREST_SIZE
            ),
            url = team.crestUrl,
            placeholder = ImageModel.Local.ResourceId(
                R.drawable.placeholder_crest
            ),
            crossfade = false,
            parameters = ImageParameters(width = null, contentScale = ContentScale.Fit)
        )

        Spacer(Modifier.width(MatchCardProps.CREST_GAP))

        Text(
            text = team.name.uppercase(),
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = BurnleyTheme.typography.title2
        )

        // The score appears only when it is set and the match is live or a result. At half-time
        // the score is hidden even when present.
        if (null != team.score) {
            if (status.isOneOf(MatchStatus.LIVE, MatchStatus.RESULT)) {
                Text(
                    text = "${team.score}",
                    color = contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = BurnleyTheme.typography.title2
                )
            }
        }
    }
}

/**
 * The colours are the card's pair reversed. On a highlighted card the buttons use surface colours,
 * and on a plain card they use the brand secondary colours.
 */
@Composable
private fun MatchCardButtons(
    modifier: Modifier = Modifier,
    item: MatchCardItem,
    onMatchCentreClicked: () -> Unit,
    onBuyTicketClicked: () -> Unit,
    onLiveClicked: () -> Unit
) {
    val background = if (item.highlighted) {
        BurnleyTheme.colors.surface
    } else {
        BurnleyTheme.colors.brandSecondary
    }
    val contentColor = if (item.highlighted) {
        BurnleyTheme.colors.typePrimary
    } else {
        BurnleyTheme.colors.onBrandSecondary
    }

    // Each visible button has weight(1f), so two buttons split the row in half and a single button
    // fills it. If no button qualifies, the row is empty but still takes its 16dp slot in the
    // card's spacing.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            MatchCardProps.GAP
        ),
        verticalAlignment = Alignment.Top
    ) {
        // A club event is no football match, so its card has no Match Centre.
        if (!item.isBridgeEvent) {
            BurnleyButtonLayout(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.match_card_button_match_centre),
                backgroundColor = background,
                contentColor = contentColor,
                onClick = onMatchCentreClicked
            )
        }

        // The live button takes priority over tickets. Tickets appear only for a fixture with a
        // non-empty URL. Otherwise a match's Match Centre alone fills the row.
        if (item.liveId != null) {
            BurnleyButtonLayout(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.match_card_button_live),
                backgroundColor = background,
                contentColor = contentColor,
                onClick = onLiveClicked
            )
        } else if (item.status == MatchStatus.FIXTURE) {
            // isNullOrEmpty treats a null URL and an empty URL the same, so neither shows a
            // tickets button.
            if (!item.buyTicketUrl.isNullOrEmpty()) {
                BurnleyButtonLayout(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.match_card_button_tickets),
                    backgroundColor = background,
                    contentColor = contentColor,
                    onClick = onBuyTicketClicked
                )
            }
        }
    }
}

/**
 * A badge, clipped before its background is drawn so the brand colour fills only the cut shape. It
 * shows the postponed or abandoned text, or otherwise the 24-hour kick-off time, such as "19:45"
 * from "HH:mm".
 */
@Composable
private fun MatchCardStatusLayout(
    modifier: Modifier = Modifier,
    item: MatchCardItem
) {
    val date = remember(item) {
        item.startDateTime?.format(DateTimeFormatter.ofPattern("HH:mm"))
    } ?: ""
    Box(
        modifier = modifier
            .clip(triangleShapeCut(21.dp, 8.dp))
            .background(BurnleyTheme.colors.brandPrimary)
    ) {
        Text(
            text = when (item.status) {
                MatchStatus.POSTPONED -> {
                    stringResource(R.string.match_card_status_postponed)
                }

                MatchStatus.ABANDONED -> {
                    stringResource(R.string.match_card_status_abandoned)
                }

                else -> {
                    date
                }
            },
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            color = BurnleyTheme.colors.onBrandPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = BurnleyTheme.typography.title2
        )
    }
}

/**
 * A placeholder with the same elevation, surface colour and padding as a default card. A 32dp bar
 * stands for the header, two 24dp bars 8dp apart stand for the team rows, and two 48dp blocks
 * stand for the buttons. Explicit spacers allow the gaps to differ, 16dp between sections and 8dp
 * between team bars.
 */
@Composable
fun MatchCardLoadingLayout(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .shadow(MatchCardProps.ELEVATION)
            .background(BurnleyTheme.colors.surface)
            .padding(MatchCardProps.PADDING),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(32.dp)
                .background(BurnleyTheme.colors.divider)
        )

        Spacer(Modifier.height(16.dp))

        Box(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(BurnleyTheme.colors.divider)
        )

        Spacer(Modifier.height(8.dp))

        Box(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(BurnleyTheme.colors.divider)
        )

        Spacer(Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.spacedBy(MatchCardProps.GAP),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(greySystem)
            )

            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(greySystem)
            )
        }
    }
}

/**
 * ELEVATION and PADDING equal MatchCardLayout's default elevation and innerPadding (8dp and 16dp),
 * but those defaults are written out separately. Changing these values therefore moves only the
 * loading layout, crests and gaps, not the real card's shadow or padding.
 */
private object MatchCardProps {
    val CREST_SIZE = 24.dp
    val TEAM_ROW_GAP = 8.dp
    val CREST_GAP = 8.dp
    val GAP = 8.dp
    val PADDING = 16.dp
    val ELEVATION = 8.dp
}

/**
 * One card is rendered per item from MatchCardItemPreviewProvider. The permission is fixed to
 * true, so the bell shows as enabled wherever the item has notifications on, and all callbacks do
 * nothing.
 */
@Preview
@Composable
private fun MatchCardLayoutPreview(
    @PreviewParameter(MatchCardItemPreviewProvider::class) item: MatchCardItem
) {
    ThemedPreview(
        previewImageAsset = R.drawable.placeholder_crest
    ) {
        MatchCardLayout(
            modifier = Modifier.padding(8.dp),
            item = item,
            hasNotificationsPermissions = true,
            onMatchCentreClicked = {},
            onBuyTicketClicked = {},
            onLiveClicked = {},
            onNotificationBellClicked = {}
        )
    }
}

/**
 * Shows the loading placeholder in the app theme with its default modifier.
 */
@Preview
@Composable
private fun MatchCardLoadingLayoutPreview() {
    ThemedPreview {
        MatchCardLoadingLayout()
    }
}
