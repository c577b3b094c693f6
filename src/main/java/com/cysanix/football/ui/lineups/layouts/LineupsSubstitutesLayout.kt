/*
 * Draws a list of substitute players, each as one row with the name, optional event icons and the
 * shirt number pushed to the row's right end. There are two entry points that use the same row
 * composable. LineupsSubstitutesLayout composes every player at once inside a Column.
 * lineupsSubstitutesItems adds one lazy item per player to a LazyListScope. Both draw the divider
 * after every player, including the last, and pass one LineupsSubstitutesPlayerLayoutStyle
 * unchanged to each row.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cysanix.football.ui.R
import com.cysanix.football.ui.lineups.entities.LineupsPlayerItem

import kotlin.random.Random

@Composable
fun LineupsSubstitutesLayout(
    modifier: Modifier = Modifier,
    players: List<LineupsPlayerItem>,
    playerStyle: LineupsSubstitutesPlayerLayoutStyle,
    divider: @Composable () -> Unit = { Divider() }
) {
    Column(
        modifier, Arrangement.Top, Alignment.Start
    ) {
        // Each player is followed by a divider, so a trailing divider appears under the last row;
        // an empty list composes nothing at all.
        for (player in players) {
            LineupsSubstitutesPlayerLayout(
                player = player,
                style = playerStyle
            )
            divider()
        }
    }
}

fun LazyListScope.lineupsSubstitutesItems(
    itemModifier: Modifier = Modifier,
    players: List<LineupsPlayerItem>,
    playerStyle: LineupsSubstitutesPlayerLayoutStyle,
    divider: @Composable () -> Unit = { Divider() }
) {
    // Keys come from the player id, so two players with the same id would produce a repeated key,
    // which lazy lists do not allow; stable keys let rows keep their identity when the list is
    // reordered.
    items(
        count = players.size,
        key = { index -> "PLAYER_${players[index].id}" }
    ) { index ->
        Column(
            modifier = itemModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The player is looked up by index from the list captured when this scope was built,
            // so the count and the lookup always refer to the same list.
            val player = players[index]

            LineupsSubstitutesPlayerLayout(
                player = player,
                style = playerStyle
            )
            divider()
        }
    }
}

@Composable
fun LineupsSubstitutesPlayerLayout(
    modifier: Modifier = Modifier,
    player: LineupsPlayerItem,
    style: LineupsSubstitutesPlayerLayoutStyle
) {
    // The vertical padding from the style is added to the caller's modifier, so it sits inside any
    // modifiers the caller supplied.
    Row(
        modifier = modifier.padding(vertical = style.verticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = player.playerName,
            style = style.nameTextStyle,
            color = style.nameTextColor,
            maxLines = 2
        )
        // This condition matches the union of all icon branches below, so the extra 4dp is added
        // only when at least one icon follows. The first icon then sits 8dp from the name (this
        // 4dp plus its own 4dp), while later icons sit 4dp apart.
        if (player.hasGoals ||
            player.hasAssists ||
            player.hasOwnGoals ||
            player.hasRedCards ||
            player.hasYellowCards ||
            player.subbedOn
        ) {
            Spacer(Modifier.width(4.dp))
        }
        // Each icon brings its own leading 4dp spacer, so the order of these blocks fixes the
        // on-screen order: goals, assists, own goals, subbed on, card.
        if (player.hasGoals) {
            Spacer(Modifier.width(4.dp))
            LineupsEventIconLayout(
                iconSize = style.iconSize,
                icon = painterResource(R.drawable.belralin_football_ui_goal),
                count = player.goals,
            )
        }
        if (player.hasAssists) {
            Spacer(Modifier.width(4.dp))
            LineupsEventIconLayout(
                iconSize = style.iconSize,
                icon = painterResource(R.drawable.belralin_football_ui_assist),
                count = player.assists,
            )
        }
        if (player.hasOwnGoals) {
            Spacer(Modifier.width(4.dp))
            LineupsEventIconLayout(
                iconSize = style.iconSize,
                icon = painterResource(R.drawable.belralin_football_ui_own_goal),
                count = player.ownGoals,
            )
        }
        // Being subbed on is a flag rather than a tally, so the icon is always passed a count of
        // 1.
        if (player.subbedOn) {
            Spacer(Modifier.width(4.dp))
            LineupsEventIconLayout(
                iconSize = style.iconSize,
                icon = painterResource(R.drawable.belralin_football_ui_sub_on),
                count = 1,
            )
        }
        // Only one card icon is drawn, and red takes precedence when both flags are set. The count
        // is fixed at 1 whatever the card totals are, and remember recomputes the resource id only
        // when one of the two flags changes.
        if (player.hasYellowCards || player.hasRedCards) {
            val cardIcon = remember(player.hasYellowCards, player.hasRedCards) {
                if (player.hasRedCards) {
                    R.drawable.belralin_football_ui_red_card
                } else {
                    R.drawable.belralin_football_ui_yellow_card
                }
            }
            Spacer(Modifier.width(4.dp))
            LineupsEventIconLayout(
                iconSize = style.iconSize,
                icon = painterResource(cardIcon),
                count = 1,
            )
        }
        // The weight takes all leftover row width, so the shirt number lines up at the right edge.
        // The 8dp minimum keeps a gap between the icons and the number.
        Spacer(Modifier
            .widthIn(min = 8.dp)
            .weight(1F))
        // The shirt number is converted with toString, so any value the item holds is shown as is,
        // on a single line.
        Text(
            text = player.shirtNumber.toString(),
            style = style.numberTextStyle,
            color = style.numberTextColor,
            maxLines = 1
        )
    }
}

@Preview
@Composable
private fun PreviewLineupsSubstitutesLayout() {
    val players = mutableListOf<LineupsPlayerItem>()
    // The range 0..14 builds 15 sample players with ids 0 to 14. One argument comes from
    // Random.nextBoolean(), so the rendered preview can differ between refreshes.
    for (i in 0..14) {
        // generate players with data
        players.add(
            LineupsPlayerItem(
                i.toLong(),
                i + 1,
                "Player Number ${i + 1}",
                i + 1,
                null,
                if (i % 2 == 1) 1 else 0,
                if (i % 2 == 0) 1 else 0,
                2,
                2,
                2,
                Random.nextBoolean(),
                false,
                false
            )
        )
    }
    // The style sets only text styles and colours, so verticalPadding and iconSize take the style
    // class's default values here.
    LineupsSubstitutesLayout(
        modifier = Modifier
            .width(320.dp)
            .padding(horizontal = 16.dp),
        players = players,
        playerStyle = LineupsSubstitutesPlayerLayoutStyle(
            nameTextStyle = TextStyle.Default,
            nameTextColor = Color.Black,
            numberTextStyle = TextStyle.Default,
            numberTextColor = Color.Black
        )
    )
}

@Preview
@Composable
private fun PreviewLineupsSubstitutesLayoutLazy() {
    val players = mutableListOf<LineupsPlayerItem>()
    for (i in 0..14) {
        // generate players with data
        players.add(
            LineupsPlayerItem(
                i.toLong(),
                i + 1,
                "Player Number ${i + 1}",
                i + 1,
                null,
                if (i % 2 == 1) 1 else 0,
                if (i % 2 == 0) 1 else 0,
                2,
                2,
                2,
                Random.nextBoolean(),
                false,
                false
            )
        )
    }
    // The lazy variant is previewed inside a LazyColumn with the same width and padding, so it can
    // be compared with the eager Column preview above.
    LazyColumn(
        modifier = Modifier
            .width(320.dp)
            .padding(horizontal = 16.dp)
    ) {
        lineupsSubstitutesItems(
            players = players,
            playerStyle = LineupsSubstitutesPlayerLayoutStyle(
                nameTextStyle = TextStyle.Default,
                nameTextColor = Color.Black,
                numberTextStyle = TextStyle.Default,
                numberTextColor = Color.Black
            )
        )
    }
}
