/*
 * Lays out a team's players on a grid drawn over a pitch background, and draws one player's badge
 * with event icons around it. LineupsFormationLayout stacks an optional formation label above a
 * Box in which the caller's background is drawn under LineupsPlayersLayout. That layout looks up
 * each player's grid coordinates from the formation and hands them to the caller's item composable
 * as a PositionData modifier. Its measure policy reads them back through getPositionData to size
 * and place each cell. LineupsPlayerLayout is one ready-made item composable, and the previews
 * wire the pieces together with sample players.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.cysanix.football.ui.R
import com.cysanix.football.ui.lineups.entities.LineupsFormation
import com.cysanix.football.ui.lineups.entities.LineupsPlayerItem
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

/**
 * Public entry point; the playerItemLayout lambda must apply the Modifier it is given to its root,
 * because that modifier carries the grid position the player layout needs when measuring.
 */
@Composable
fun LineupsFormationLayout(
    modifier: Modifier = Modifier,
    players: List<LineupsPlayerItem>,
    formation: LineupsFormation,
    background: @Composable () -> Unit = {},
    playerItemLayout: @Composable (LineupsPlayerItem, Modifier) -> Unit,
    style: LineupsFormationLayoutStyle = LineupsFormationLayoutStyle(),
) {
    Column(
        modifier = modifier,
    ) {
        if (style.showFormationText) {
            Text(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 16.dp),
                text = formation.formattedString,
                color = style.formationTextColor,
                style = style.formationTextStyle,
            )
        }
        // The top padding makes room above the background, and the player layout is shifted up by
        // the same amount, so the top row of players can stand out past the upper edge of the
        // background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = style.offsetPadding),
        ) {
            background()
            // matchParentSize makes the player grid exactly as large as the Box, so the background
            // sets the pitch size and the grid does not.
            LineupsPlayersLayout(
                modifier = Modifier
                    .matchParentSize()
                    .offset(y = -style.offsetPadding),
                formation = formation,
                players = players,
                playerItemLayout = playerItemLayout,
            )
        }
    }
}

/**
 * Places each player in a cell of formation.playerPositions, with numColumns cells across and
 * numRows cells down; every cell has the same fixed size.
 */
@Composable
private fun LineupsPlayersLayout(
    modifier: Modifier = Modifier,
    formation: LineupsFormation,
    players: List<LineupsPlayerItem>,
    playerItemLayout: @Composable (LineupsPlayerItem, Modifier) -> Unit,
) {
    // A player whose formationPosition has no entry in the formation emits nothing, so it gets no
    // cell and is left out of the pitch.
    Layout(
        modifier = modifier,
        content = {
            players.forEach { player ->
                formation.playerPositions.getPosition(player.formationPosition)
                    ?.let { position ->
                        playerItemLayout(
                            player,
                            PositionData(
                                position.xPos,
                                position.yPos,
                            )
                        )
                    }
            }
        },
        measurePolicy = { measurables, constraints ->
            val horizontalCenter = constraints.maxWidth / 2
            val verticalCenter = constraints.maxHeight / 2

            val maxChildWidth =
                constraints.maxWidth / formation.playerPositions.numColumns
            val maxChildHeight =
                constraints.maxHeight / formation.playerPositions.numRows

            val childConstraints =
                Constraints.fixed(maxChildWidth, maxChildHeight)

            layout(constraints.maxWidth, constraints.maxHeight) {
                // Every emitted child is measured to exactly one cell and placed by its own,
                // possibly fractional, column and row; children may overlap when coordinates are
                // close.
                measurables.forEach { measurable ->
                    val (xPos, yPos) = getPositionData(measurable)

                    // Columns are counted from the left edge, rows from the bottom edge.
                    val startX: Double = (horizontalCenter - maxChildWidth / 2).toDouble()
                    val startY: Double = (verticalCenter - maxChildHeight / 2).toDouble()

                    // The startX terms cancel, leaving (xPos - 1) * cellWidth; e.g. width 400 with
                    // 5 columns gives 80 px cells, and xPos 3 lands at x = 160.
                    val x: Double =
                        startX + ((xPos - 1) * maxChildWidth - startX)
                    // Works out to 2 * startY - (yPos - 1) * cellHeight; with height 500 and 5
                    // rows (100 px cells), startY is 200, so row 1 sits at y = 400 touching the
                    // bottom and row 5 at y = 0.
                    val y: Double =
                        startY + (startY - (yPos - 1) * maxChildHeight)

                    // Doubles are truncated to whole pixels, and cell sizes come from integer
                    // division, so a few leftover pixels may stay empty at the right or bottom.
                    measurable
                        .measure(childConstraints)
                        .place(x.toInt(), y.toInt())
                }
            }
        },
    )
}

/**
 * Reads back the coordinates attached in the content lambda; throws IllegalStateException if a
 * child's parent data is not PositionData, which happens when the item composable drops the
 * modifier it was given.
 */
private fun getPositionData(measurable: Measurable): Pair<Double, Double> {
    val data = checkNotNull(measurable.parentData as? PositionData) {
        "No PositionData for measurable " + measurable
    }

    return Pair(data.xPos, data.yPos)
}

/**
 * One player badge: a 28 dp circle near the top, event icons pinned around its corners and sides,
 * and the name centred underneath; only the circle and the name are always drawn.
 */
@Composable
fun LineupsPlayerLayout(
    modifier: Modifier = Modifier,
    player: LineupsPlayerItem,
    style: LineupsPlayerLayoutStyle,
) {
    val iconSize = 12.dp

    ConstraintLayout(modifier = modifier) {
        val (circle, name, cards, subbed, assists, goals, ownGoals) = createRefs()
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(style.shirtNumberBackgroundShape)
                .background(color = style.shirtNumberBackgroundColor)
                .border(
                    width = 1.dp,
                    color = style.shirtNumberBorderColor,
                    shape = style.shirtNumberBackgroundShape,
                )
                .constrainAs(circle) {
                    centerHorizontallyTo(parent)
                    this.top.linkTo(parent.top, margin = 4.dp)
                },
            contentAlignment = Alignment.Center,
        ) {
            // The photo replaces the shirt number only when the style allows images and the URL
            // has visible characters; otherwise the number is shown as text.
            if (style.showPlayerImage && !player.imageUrl.isNullOrBlank()) {
                AsyncImageLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(style.playerImageBackgroundColor)
                        .padding(top = 2.dp),
                    url = player.imageUrl,
                    crossfade = true,
                    parameters = ImageParameters(
                        null,
                        Alignment.TopCenter,
                        ContentScale.Crop,
                    ),
                )
            } else {
                Text(
                    text = player.shirtNumber.toString(),
                    modifier = Modifier.fillMaxWidth(),
                    color = style.shirtNumberTextColor,
                    textAlign = TextAlign.Center,
                    style = style.shirtNumberTextStyle,
                )
            }
        }
        // Top-left icon: linked between the parent start and the circle start with bias 1 and a
        // negative end margin, so it hugs the circle and overlaps it by 4 dp.
        if (player.hasOwnGoals) {
            LineupsEventIconLayout(
                modifier = Modifier.constrainAs(ownGoals) {
                    this.top.linkTo(parent.top)
                    linkTo(
                        parent.start,
                        circle.start,
                        endMargin = (-4).dp,
                        bias = 1f
                    )
                },
                iconSize = iconSize,
                icon = painterResource(id = R.drawable.belralin_football_ui_own_goal),
                count = player.ownGoals,
            )
        }
        // Left of the circle, centred on it vertically; the same drawable is used whenever
        // wasSubbedOnOrOff is true.
        if (player.wasSubbedOnOrOff) {
            Icon(
                modifier = Modifier
                    .size(iconSize)
                    .constrainAs(subbed) {
                        linkTo(
                            parent.start,
                            circle.start,
                            bias = 1f
                        )
                        linkTo(circle.top, circle.bottom)
                    },
                painter = painterResource(id = R.drawable.belralin_football_ui_sub_off),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
        // Bottom-left icon: its top is 8 dp above the circle's bottom, so it overlaps the circle's
        // lower-left edge.
        if (player.hasAssists) {
            LineupsEventIconLayout(
                modifier = Modifier.constrainAs(assists) {
                    this.top.linkTo(circle.bottom, margin = (-8).dp)
                    linkTo(
                        parent.start,
                        circle.start,
                        endMargin = (-4).dp,
                        bias = 1f
                    )
                },
                iconSize = iconSize,
                icon = painterResource(id = R.drawable.belralin_football_ui_assist),
                count = player.assists,
            )
        }
        // Top-right icon, the mirror of the own-goal icon: bias 0 pulls it toward the circle, and
        // the negative start margin lets it overlap by 4 dp.
        if (player.hasGoals) {
            LineupsEventIconLayout(
                modifier = Modifier.constrainAs(goals) {
                    this.top.linkTo(parent.top)
                    linkTo(
                        circle.end,
                        parent.end,
                        startMargin = (-4).dp,
                        bias = 0f
                    )
                },
                iconSize = iconSize,
                icon = painterResource(id = R.drawable.belralin_football_ui_goal),
                count = player.goals,
            )
        }
        // Only one card icon is shown; a red card wins over yellow, so a player with both shows
        // only red.
        if (player.hasYellowCards || player.hasRedCards) {
            val hasYellowCards = player.hasYellowCards
            val hasRedCards = player.hasRedCards
            // The drawable id is recomputed only when one of the two flags changes.
            val iconId = remember(hasYellowCards, hasRedCards) {
                if (hasRedCards) {
                    R.drawable.belralin_football_ui_red_card
                } else {
                    R.drawable.belralin_football_ui_yellow_card
                }
            }
            // Right of the circle with a 2 dp gap, centred on the circle vertically, the mirror of
            // the substitution icon.
            Icon(
                modifier = Modifier
                    .size(iconSize)
                    .constrainAs(cards) {
                        linkTo(
                            circle.end,
                            parent.end,
                            startMargin = 2.dp,
                            bias = 0f
                        )
                        linkTo(circle.top, circle.bottom)
                    },
                painter = painterResource(id = iconId),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
        // Padding, clip, background and padding again give a 2 dp outer gap, a rounded background,
        // and 2 dp of space between that background and the text; the name wraps to at most two
        // lines and then ellipsizes.
        Text(
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .clip(shape = style.nameBackgroundShape)
                .background(color = style.nameBackgroundColor)
                .padding(horizontal = 2.dp)
                .constrainAs(name) {
                    top.linkTo(circle.bottom, margin = 4.dp)
                    linkTo(parent.start, parent.end)
                },
            text = player.playerName,
            color = style.nameTextColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = style.nameTextStyle,
        )
    }
}

/**
 * Full-pitch preview built from eleven sample players on one formation, with the style given
 * directly.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewLineupsFormationLayout() {
    // Indices 0 to 10 become formationPosition 1 to 11; goals go to odd indices and assists to
    // even ones.
    val dummyPlayers = (0..10).map { index ->
        LineupsPlayerItem(
            id = index.toLong(),
            formationPosition = index + 1,
            playerName = "Player Number ${index + 1}",
            shirtNumber = index + 1,
            imageUrl = null,
            goals = if (index % 2 == 1) 1 else 0,
            assists = if (index % 2 == 0) 1 else 0,
            yellowCards = 2,
            redCards = 2,
            ownGoals = 2,
            subbedOn = false,
            subbedOff = false,
            startingPlayer = true,
        )
    }
    val style = LineupsPlayerLayoutStyle(
        nameTextStyle = TextStyle.Default.copy(fontSize = 15.sp, fontWeight = FontWeight.Bold),
        nameTextColor = Color.White,
        nameBackgroundColor = Color.Black,
        shirtNumberBorderColor = Color.Gray,
        shirtNumberTextStyle = TextStyle.Default.copy(fontSize = 11.sp),
        shirtNumberTextColor = Color.Black,
        shirtNumberBackgroundColor = Color.White.copy(alpha = 0.6f),
    )

    Column {
        // Each player's position modifier is passed straight on to LineupsPlayerLayout, as the
        // grid requires.
        LineupsFormationLayout(
            modifier = Modifier.fillMaxWidth(),
            players = dummyPlayers,
            formation = LineupsFormation.ThreeFiveOneOne,
            playerItemLayout = { player, modifier ->
                LineupsPlayerLayout(
                    modifier = modifier,
                    player = player,
                    style = style,
                )
            },
        )
    }
}

/**
 * Shows one player alone with every event count nonzero, so the icon placement around the circle
 * can be checked.
 */
@Preview(showBackground = true, widthDp = 300, heightDp = 500)
@Composable
private fun PreviewLineupsPlayerLayout() {
    val player = LineupsPlayerItem(
        id = 1,
        formationPosition = 8,
        playerName = "Bellingham",
        shirtNumber = 1,
        imageUrl = null,
        goals = 1,
        assists = 1,
        yellowCards = 2,
        redCards = 2,
        ownGoals = 2,
        subbedOn = false,
        subbedOff = false,
        startingPlayer = true,
    )
    val style = LineupsPlayerLayoutStyle(
        nameTextStyle = TextStyle.Default.copy(fontSize = 15.sp, fontWeight = FontWeight.Bold),
        nameTextColor = Color.White,
        nameBackgroundColor = Color.Black,
        shirtNumberBorderColor = Color.Gray,
        shirtNumberTextStyle = TextStyle.Default.copy(fontSize = 11.sp),
        shirtNumberTextColor = Color.Black,
        shirtNumberBackgroundColor = Color.White.copy(alpha = 0.6f),
    )
    LineupsPlayerLayout(player = player, style = style)
}

/**
 * Narrow 72 dp width with a long hyphenated name, showing how the name wraps to its two-line
 * limit.
 */
@Preview(showBackground = true, widthDp = 72, heightDp = 200)
@Composable
private fun PreviewLineupsPlayerLayoutLong() {
    val player = LineupsPlayerItem(
        id = 1,
        formationPosition = 8,
        playerName = "Alexander-Arnold",
        shirtNumber = 1,
        imageUrl = null,
        goals = 1,
        assists = 1,
        yellowCards = 2,
        redCards = 2,
        ownGoals = 2,
        subbedOn = false,
        subbedOff = false,
        startingPlayer = true,
    )
    val style = LineupsPlayerLayoutStyle(
        nameTextStyle = TextStyle.Default.copy(fontSize = 15.sp, fontWeight = FontWeight.Bold),
        nameTextColor = Color.White,
        nameBackgroundColor = Color.Black,
        shirtNumberBorderColor = Color.Gray,
        shirtNumberTextStyle = TextStyle.Default.copy(fontSize = 11.sp),
        shirtNumberTextColor = Color.Black,
        shirtNumberBackgroundColor = Color.White.copy(alpha = 0.6f),
    )
    LineupsPlayerLayout(
        modifier = Modifier.width(72.dp),
        player = player,
        style = style
    )
}
