/*
 * Renders an article with a text block and a hero block inside BridgeTheme in a Robolectric
 * activity. The test finds the texts on screen and taps the link. An event listener registered
 * with the UI library records what the tap sends.
 */
package com.cysanix.bridge.ui.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.layouts.BridgeArticleContent
import com.cysanix.bridge.ui.compose.models.BridgeEvent
import com.cysanix.network2.core.resource.Resource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** An article drawn by the CMS UI library: hero and text, and a tapped link reaching the app. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class BridgeArticleContentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The text block holds HTML with one link, and its last argument, Tickets, is expected as
     * separate text on screen. The hero is listed second, yet its title must show with showHero
     * true.
     */
    private val article = Article(
        articleId = "a1", clientId = "club", title = "Match report", imageUrl = null, tags = emptyList(),
        categories = emptyList(), publishDate = null, readTimeMinutes = null, linkedIds = emptyList(),
        sponsors = emptyList(), blocked = false, containsSingleVideoBlock = false, isSummary = false,
        blocks = listOf(
            ContentBlock.TextBlock("t1", "club", """<a href="https://club.example/tickets">Buy tickets</a>""", true, "Tickets"),
            ContentBlock.HeroBlock(
                "h1", "club", BridgeContentType.IMAGE, null, "Match report", null, null, null, null, null, null,
                null, null, null, null, null, null, emptyList(),
            ),
        ),
    )

    @Test
    fun showsTheHeroAndTextAndSendsTheTappedLink() {
        val events = mutableListOf<BridgeEvent>()
        // The listener returns true for each event. The list it fills is what the final assertion
        // compares.
        ICBridgeUICompose.registerEventListener { events += it; true }
        // createEmptyComposeRule has no activity of its own, so one is built with Robolectric and
        // given content here.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BridgeTheme { BridgeArticleContent(Resource.success(article), showHero = true) }
        }

        compose.onNodeWithText("Match report").assertExists()
        compose.onNodeWithText("Tickets").assertExists()
        // The link text inside the HTML must be a node that can be clicked, and the click reports
        // the href.
        compose.onNodeWithText("Buy tickets").performClick()

        // Exactly one event is expected, so the tap is reported once and as a web link.
        assertEquals(listOf(BridgeEvent.WebLinkEvent("https://club.example/tickets")), events)
    }
}
