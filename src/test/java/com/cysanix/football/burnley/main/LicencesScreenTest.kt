/*
 * Renders the licences screen under the app theme in a Robolectric activity. It then waits until
 * the library list, loaded from the app's licence data through LicencesViewModel, holds exactly
 * one node with the name of a known library.
 */
package com.cysanix.football.burnley.main

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.football.burnley.main.licences.LicencesScreen
import com.cysanix.football.burnley.main.licences.LicencesViewModel
import com.cysanix.football.burnley.theme.BurnleyTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The licences screen lists the libraries of the app's licence file, each name once. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class LicencesScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listsTheLibrariesOfTheBuild() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BurnleyTheme { LicencesScreen(LicencesViewModel()) }
        }

        // The list fills in after the first frame, so the test waits up to five seconds. Requiring
        // a count of exactly one fails both when the entry is missing and when it is listed twice.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("aboutlibraries-compose-android").fetchSemanticsNodes().size == 1 }
    }
}
