package com.cysanix.football.ui.standings

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.football.burnley.common.ui.entities.standingsTableStyle
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.ui.R
import com.cysanix.football.ui.standings.entities.StandingsItem
import com.cysanix.football.ui.standings.layouts.StandingsTableLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The league table in the app's style: a row per team, re-ordered by the home filter. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class StandingsTableLayoutTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun team(name: String, position: Int, positionHome: Int) = StandingsItem(
        name, name, null, position, positionHome, position,
        3, 2, 1, 2, 1, 1, 1, 1, 0, 0, 0, 0, 4, 3, 1, 7, 4, 3, emptyList(),
    )

    private fun rowOrder(vararg names: String) =
        names.sortedBy { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }

    @Test
    fun showsARowPerTeamAndTheHomeFilterReordersThem() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BurnleyTheme {
                StandingsTableLayout(
                    data = listOf(team("Burnley", 1, 3), team("Leeds", 2, 1), team("Luton", 3, 2)),
                    style = standingsTableStyle(),
                    highlightedTeamId = "Burnley",
                )
            }
        }

        assertEquals(listOf("Burnley", "Leeds", "Luton"), rowOrder("Luton", "Leeds", "Burnley"))
        compose.onNodeWithText(activity.getString(R.string.belralin_football_ui_standings_filter_home)).performClick()
        assertEquals(listOf("Leeds", "Luton", "Burnley"), rowOrder("Luton", "Leeds", "Burnley"))
    }
}
