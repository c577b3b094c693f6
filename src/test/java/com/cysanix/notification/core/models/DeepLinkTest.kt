/*
 * Checks DeepLink parsing of app links with and without the burnley scheme, the choice between web
 * and app links for VIEW intents, and that an app link still compares equal after its Bundle is
 * written to a Parcel and read back.
 */
package com.cysanix.notification.core.models

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Links from notifications and opened intents, before the app maps them to a screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DeepLinkTest {

    @Test
    fun appLinksGiveTheirKeyAndValue() {
        // Each triple holds the link, its expected key (the first path part) and its value (the
        // second part, or null); the scheme is dropped, and a key with no known screen still
        // parses.
        for ((link, key, value) in listOf(
            Triple("videos", "videos", null),
            Triple("news/123", "news", "123"),
            Triple("burnley://matches/456", "matches", "456"),
            Triple("burnley://ticketing", "ticketing", null),
            Triple("unknown/1", "unknown", "1"),
        )) {
            assertEquals(link, DeepLink.AppDeepLink(link, key, value), DeepLink.parseAppDeepLink(link))
        }
        assertNull(DeepLink.parseAppDeepLink(""))
        assertNull(DeepLink.parseAppDeepLink(null))
    }

    @Test
    fun intentsGiveWebOrAppLinksAndSurviveAParcel() {
        val web = DeepLink.fromIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.burnleyfootballclub.com/news")))
        assertEquals(DeepLink.WebDeepLink("https://www.burnleyfootballclub.com/news"), web)
        val app = DeepLink.fromIntent(Intent(Intent.ACTION_VIEW, Uri.parse("burnley://news/9")))
        assertEquals(DeepLink.AppDeepLink("burnley://news/9", "news", "9"), app)
        // An intent with no data gives no link.
        assertNull(DeepLink.fromIntent(Intent()))

        val bundle = Bundle().apply { putParcelable("link", app) }
        val parcel = android.os.Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        // Rewinding to position 0 lets the bundle be read from the start of what was written.
        parcel.setDataPosition(0)
        // The class loader is set so getParcelable can find the DeepLink classes when the bundle
        // is unparcelled.
        val read = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = DeepLink::class.java.classLoader }
        assertEquals(app, read.getParcelable<DeepLink>("link"))
    }
}
