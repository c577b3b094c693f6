/*
 * Renders the standings table inside the app theme on a Robolectric activity sized like a phone.
 * It then reads where each team's name is drawn to recover the row order. Clicking the home and
 * away filter labels must re-sort the rows by each team's home or away position instead of the
 * overall one.
 */
package com.cysanix.football.ui.standings

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.football.burnley.common.ui.entities.standingsTableStyle
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.ui.R
import com.cysanix.football.ui.form.entities.FormResult
import com.cysanix.football.ui.standings.entities.StandingsItem
import com.cysanix.football.ui.standings.layouts.StandingsTableLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The league table in the app's style, on a phone's screen: a row per team, re-ordered by the home and away filters. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class, qualifiers = "w360dp-h640dp")
class StandingsTableLayoutTest {

    /**
     * An empty rule, because the content is set on the activity that Robolectric builds rather
     * than on one the rule launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The name fills the first two fields, and highlightedTeamId "Burnley" is given as that same
     * string; the next three ints are the overall, home and away positions, and the other figures
     * and form are identical for every team.
     */
    private fun team(name: String, position: Int, positionHome: Int, positionAway: Int) = StandingsItem(
        name, name, null, position, positionHome, positionAway,
        3, 2, 1, 2, 1, 1, 1, 1, 0, 0, 0, 0, 4, 3, 1, 7, 4, 3, listOf(FormResult.WIN, FormResult.DRAW, FormResult.LOSE),
    )

    /** The teams from the top row down; each row is drawn on the screen, below the one before. */
    private fun rowOrder(vararg names: String): List<String> {
        // Each name must be on screen, and its top edge in root coordinates gives the vertical
        // place of its row.
        val tops = names.associateWith { compose.onNodeWithText(it).assertIsDisplayed().fetchSemanticsNode().boundsInRoot.top }
        val order = names.sortedBy { tops[it] }
        // Requiring strictly greater tops makes two names on one line fail, instead of passing as
        // a tie in sortedBy.
        order.zipWithNext { a, b -> assertTrue(tops.getValue(b) > tops.getValue(a)) }
        return order
    }

    @Test
    fun drawsARowPerTeamAndTheHomeAndAwayFiltersReorderThem() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BurnleyTheme {
                StandingsTableLayout(
                    data = listOf(team("Burnley", 1, 3, 2), team("Leeds", 2, 1, 3), team("Luton", 3, 2, 1)),
                    style = standingsTableStyle(),
                    highlightedTeamId = "Burnley",
                )
            }
        }

        // Names are passed in reverse so the returned order comes from the screen, not from the
        // arguments. Home positions are Burnley 3, Leeds 1, Luton 2, so the home filter gives
        // Leeds, Luton, Burnley; away positions 2, 3, 1 give Luton, Burnley, Leeds.
        assertEquals(listOf("Burnley", "Leeds", "Luton"), rowOrder("Luton", "Leeds", "Burnley"))
        compose.onNodeWithText(activity.getString(R.string.belralin_football_ui_standings_filter_home)).performClick()
        assertEquals(listOf("Leeds", "Luton", "Burnley"), rowOrder("Luton", "Leeds", "Burnley"))
        compose.onNodeWithText(activity.getString(R.string.belralin_football_ui_standings_filter_away)).performClick()
        assertEquals(listOf("Luton", "Burnley", "Leeds"), rowOrder("Luton", "Leeds", "Burnley"))
    }
}
