/*
 * Previews the formation layout once for each formation that FormationPreviewProvider supplies,
 * filled with eleven generated home-team players. Each player is drawn by LineupsPlayerLayout with
 * one shared style, through the item lambda that LineupsFormationLayout calls with its own
 * modifier.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp

import com.cysanix.football.ui.lineups.entities.LineupsFormation
import com.cysanix.football.ui.lineups.entities.LineupsPlayerItem

@Preview
@Composable
private fun PreviewLineupsFormationLayout(
    @PreviewParameter(FormationPreviewProvider::class) formation: LineupsFormation,
) {
    val isHomeTeam = true
    // Eleven entries, index 0 to 10, where the name text uses index plus one, so index 0 yields
    // Player Number 1.
    val players = List(size = 11) {
        // The two values built from it % 2 are complementary: even indices pass 0 then 1, and odd
        // indices pass 1 then 0.
        LineupsPlayerItem(
            it.toLong(),
            it + 1,
            "Player Number ${it + 1}",
            it + 1,
            null,
            if (it % 2 == 1) 1 else 0, if (it % 2 == 0) 1 else 0,
            3,
            2, 2,
            isHomeTeam,
            false,
            true,
        )
    }
    // One style instance is captured by the item lambda, so every player gets the same colours and
    // text sizes.
    val playerLayoutStyle = LineupsPlayerLayoutStyle(
        shirtNumberTextStyle = TextStyle.Default.copy(fontSize = 15.sp, fontWeight = FontWeight.Bold),
        shirtNumberTextColor = Color.White,
        shirtNumberBackgroundColor = Color.Black,
        shirtNumberBorderColor = Color.Gray,
        nameTextStyle = TextStyle.Default.copy(fontSize = 11.sp),
        nameTextColor = Color.Black,
        nameBackgroundColor = Color.White.copy(alpha = 0.6f),
    )
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Passing playerModifier on to LineupsPlayerLayout keeps the modifier the formation layout
        // supplies attached to each player.
        LineupsFormationLayout(
            modifier = Modifier.fillMaxWidth(),
            players = players,
            formation = formation,
            playerItemLayout = { player, playerModifier ->
                LineupsPlayerLayout(
                    modifier = playerModifier,
                    player = player,
                    style = playerLayoutStyle
                )
            },
        )
    }

}
