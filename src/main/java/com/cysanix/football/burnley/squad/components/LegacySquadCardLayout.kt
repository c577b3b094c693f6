/*
 * Draws a clickable card for one legacy squad entry: a colored panel with shirt number, names and
 * position, a headshot pinned to the card's end, and an optional captain badge in the bottom-start
 * corner. The outer Box clips all layers to a triangle-cut shape and hands the whole item to
 * onClick. Background and text colors come from the same precedence, loan status first and then
 * whether the position is a player. CaptainBadge derives its line height from its own height so
 * the label sits vertically centered. Two previews render the card from provider data and the
 * badge on its own.
 */
package com.cysanix.football.burnley.squad.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belralin.icutils.utils.textEmMinWidth
import com.cysanix.football.burnley.common.ui.shapes.triangleShapeCut
import com.cysanix.football.burnley.common.ui.shapes.TriangleCutShapePosition
import com.cysanix.football.burnley.squad.R
import com.cysanix.football.burnley.squad.entities.LegacySquadItemPreviewProvider
import com.cysanix.football.burnley.squad.entities.SquadScreenItem.SquadItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.images.ImageModel
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

@Composable
fun LegacySquadCardLayout(
    modifier: Modifier = Modifier,
    squadItem: SquadItem.Legacy,
    onClick: (SquadItem) -> Unit
) {
    // Keyed on squadItem, so the position check reruns only when a different item is passed in.
    val isPlayer = remember(squadItem) {
        squadItem.position is SquadItem.Position.Player
    }

    // Loan status wins over role, so an on-loan player gets the cta color rather than
    // brandPrimary.
    val backgroundColor = when {
        squadItem.isOnLoan -> BurnleyTheme.colors.cta
        isPlayer -> BurnleyTheme.colors.brandPrimary
        else -> BurnleyTheme.colors.brandSecondary
    }

    // Mirrors backgroundColor branch for branch so each background pairs with its matching
    // on-color; reordering one when without the other would mismatch them.
    val contentColor = when {
        squadItem.isOnLoan -> BurnleyTheme.colors.onCta
        isPlayer -> BurnleyTheme.colors.onBrandPrimary
        else -> BurnleyTheme.colors.onBrandSecondary
    }

    // IntrinsicSize.Min makes the card as tall as its content needs, which gives the fillMaxHeight
    // panel and image a bounded height to fill.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(
                triangleShapeCut(
                    56.dp,
                    position = TriangleCutShapePosition.END,
                    padding = 48.dp
                )
            )
            .clickable { onClick(squadItem) },
        contentAlignment = Alignment.TopStart
    ) {
        // The 48.dp end padding stops the colored panel short of the card's end, leaving room for
        // the headshot to overhang it; the 8.dp top padding leaves a strip above the panel.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 8.dp, end = 48.dp)
                .clip(RoundedCornerShape(topStart = 8.dp))
                .background(backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            // The headshot is 96.dp wide and the panel ends 48.dp before the card's end, so the
            // image covers the panel's last 48.dp; this 48.dp end padding keeps the text out from
            // under it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 48.dp, top = 24.dp, bottom = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                if (isPlayer) {
                    // orEmpty turns a missing shirt number into blank text, so players without a
                    // number still get the number slot.
                    Text(
                        modifier = Modifier.textEmMinWidth(2, BurnleyTheme.typography.largeTitle),
                        text = squadItem.shirtNumber.orEmpty(),
                        textAlign = TextAlign.Center,
                        style = BurnleyTheme.typography.largeTitle,
                        color = contentColor
                    )
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Skipped entirely when firstName is null, leaving the last name at the top of
                    // the column.
                    squadItem.firstName?.let { firstName ->
                        Text(
                            text = firstName.uppercase(),
                            color = contentColor,
                            style = BurnleyTheme.typography.title3
                        )
                    }

                    Text(
                        text = squadItem.lastName.uppercase(),
                        color = contentColor,
                        style = BurnleyTheme.typography.title1
                    )

                    // The loan label replaces the position text whenever isOnLoan is true,
                    // matching the loan color chosen above.
                    val positionString =
                        if (squadItem.isOnLoan) R.string.squadcard_position_on_loan
                        else squadItem.position.stringRes
                    Text(
                        text = stringResource(positionString).uppercase(),
                        color = contentColor,
                        style = BurnleyTheme.typography.caption1,
                        minLines = 1,
                        maxLines = 1
                    )
                }
            }
        }

        // Declared after the panel so it draws on top of it; the same placeholder drawable serves
        // for loading and for a failed load, and FillHeight scales the picture to the card height
        // inside the 96.dp width.
        AsyncImageLayout(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .width(96.dp),
            url = squadItem.imageUrl,
            placeholder = ImageModel.Local.ResourceId(com.cysanix.football.burnley.common.ui.R.drawable.headshot_placeholder),
            error = ImageModel.Local.ResourceId(com.cysanix.football.burnley.common.ui.R.drawable.headshot_placeholder),
            crossfade = true,
            parameters = ImageParameters(null, contentScale = ContentScale.FillHeight)
        )

        // Declared last, so the badge draws above both the panel and the headshot.
        if (squadItem.isCaptain) {
            CaptainBadge(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .size(32.dp),
                height = 32.dp
            )
        }
    }
}

@Composable
private fun CaptainBadge(
    modifier: Modifier = Modifier,
    height: Dp
) {
    val density = LocalDensity.current
    // Converts the badge height to sp so one text line is exactly as tall as the badge; at font
    // scale 1, 32.dp becomes 32.sp, and at font scale 2 it becomes 16.sp, which still spans 32.dp.
    val textHeight = remember(height) {
        with(density) {
            height.toSp()
        }
    }

    // Dropping font padding and centering the glyphs within an untrimmed line of badge height
    // keeps the label vertically centered in the square.
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(topEnd = 8.dp))
            .background(BurnleyTheme.colors.brandSecondary),
        text = stringResource(R.string.squadcard_captain_badge),
        color = BurnleyTheme.colors.onBrandSecondary,
        textAlign = TextAlign.Center,
        style = BurnleyTheme.typography.title2.merge(
            TextStyle(
                lineHeight = textHeight,
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                ),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
        )
    )
}

/**
 * Renders one 350dp-wide card per value from LegacySquadItemPreviewProvider.
 */
@Preview(widthDp = 350)
@Composable
private fun LegacySquadCardPreview(
    @PreviewParameter(LegacySquadItemPreviewProvider::class) squadItem: SquadItem.Legacy
) = ThemedPreview(
    previewImageAsset = com.cysanix.football.burnley.common.ui.R.drawable.headshot_placeholder
) {
    LegacySquadCardLayout(
        modifier = Modifier.fillMaxWidth(),
        squadItem = squadItem,
        onClick = {}
    )
}

/**
 * Uses a 64.dp badge to check the text centering at a larger size than the card's 32.dp.
 */
@Preview(
    widthDp = 200,
    heightDp = 200
)
@Composable
private fun CaptainBadgePreview() = ThemedPreview {
    CaptainBadge(
        height = 64.dp
    )
}
