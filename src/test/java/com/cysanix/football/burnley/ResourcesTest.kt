package com.cysanix.football.burnley

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.cysanix.football.burnley.common.ui.R as CommonUiR
import com.cysanix.football.burnley.theme.R as ThemeR
import com.cysanix.ticketing.ui.R as TicketingUiR

/**
 * The given R classes of each module resolve to the resources that aapt builds. A plain
 * Application hosts it, so the App's libraries and their servers stay out.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ResourcesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun givenIdsReadTheAppsResources() {
        assertEquals("Burnley FC", context.getString(R.string.app_name))
        assertEquals("3 tickets", context.resources.getQuantityString(TicketingUiR.plurals.ticketing_ui_num_tickets_template, 3, 3))
        assertEquals("1 ticket", context.resources.getQuantityString(TicketingUiR.plurals.ticketing_ui_num_tickets_template, 1, 1))
        assertNotNull(ResourcesCompat.getDrawable(context.resources, CommonUiR.drawable.placeholder_crest, null))
        assertNotNull(ResourcesCompat.getFont(context, ThemeR.font.denimwd_regular))
    }
}
