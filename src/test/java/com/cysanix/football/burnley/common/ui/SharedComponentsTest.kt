/*
 * Renders the shared top bar and generic error layout inside BurnleyTheme in a Robolectric-built
 * ComponentActivity, finds their text, then presses back. The titles are passed in mixed case but
 * found in capitals, while the description keeps its case.
 */
package com.cysanix.football.burnley.common.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.theme.BurnleyTheme
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The shared top bar and error layout draw in the app's theme; the back button goes back. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SharedComponentsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun topBarShowsItsTitleAndGoesBack() {
        // The activity is set up before setContent so that the empty Compose rule can find its
        // content.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BurnleyTheme {
                Column {
                    TopBarLayout(title = "Matches", showBackButton = true)
                    GenericErrorLayout(title = "No connection", description = "Try again later", icon = R.drawable.ic_no_wifi)
                }
            }
        }
        compose.onNodeWithText("MATCHES").assertExists()
        compose.onNodeWithText("NO CONNECTION").assertExists()
        compose.onNodeWithText("Try again later").assertExists()
        // Back is found by its content description; clicking it finishes the host activity, which
        // isFinishing then reports.
        compose.onNodeWithContentDescription("back").performClick()
        assertTrue(activity.isFinishing)
    }
}
