/*
 * Launches the forced-update activity under Robolectric and checks that it shows the update title
 * and that its button fires a view intent for the app's Play Store page.
 */
package com.cysanix.football.burnley.updater

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.updater.core.ICUpdater
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A build below the minimum version shows only the update screen, whose button opens the store. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ForcedUpdateActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theButtonOpensTheStorePageOfTheApp() {
        // The package name given here is the id that appears in the store URL asserted at the end.
        ICUpdater.init("com.cysanix.football.burnley", currentAppVersionCode = 1)
        val activity = Robolectric.buildActivity(ForcedUpdateActivity::class.java).setup().get()
        val button = activity.getString(R.string.updater_button)

        // The title is matched in upper case, so the screen shows the string resource upper-cased.
        compose.onNodeWithText(activity.getString(R.string.updater_title).uppercase()).assertExists()
        compose.onNodeWithText(button).performClick()

        // Robolectric records started intents instead of launching them, so the button's intent
        // can be read back here.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.cysanix.football.burnley", opened.dataString)
    }
}
