/*
 * Drives the media-item and social-media click use cases against a real Navigator on one
 * unconfined test dispatcher, and collects what the navigator emits. The clicks all run before any
 * collection starts, so the navigator has to hold its events until they are read. Each test then
 * compares the events with the expected list, in the order of the clicks.
 */
package com.cysanix.football.burnley.common.ui

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.common.ui.entities.NewsItem
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.common.ui.entities.VideoItem
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.common.ui.usecases.SocialMediaClickedUseCase
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.ExclusiveContentEvent
import com.cysanix.football.burnley.navigation.NavigationEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.PlayStreamEvent
import com.cysanix.football.burnley.navigation.PlayYouTubeVideoEvent
import com.cysanix.football.burnley.navigation.WebLinkEvent
import com.cysanix.football.burnley.navigation.WebLinkResEvent
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Taps on media cards and social links become navigation events, through the real Navigator. */
class ClickUseCasesTest {

    /**
     * The same dispatcher backs all three navigator dispatchers and runTest, so emitting and
     * collecting share one scheduler.
     */
    private val dispatcher = UnconfinedTestDispatcher()
    private val navigator = Navigator(CoroutineDispatchers(dispatcher, dispatcher, dispatcher))

    /**
     * Only locked varies; the id n1 and the title News feed the expected events.
     */
    private fun news(locked: Boolean = false) = NewsItem("n1", "thumb", "News", 3, null, locked)
    /**
     * The entry id entry-1, not the item id v1, is what the play events carry.
     */
    private fun video(provider: VideoItem.Provider) =
        VideoItem("v1", "thumb", "Video", null, null, false, "5:00", "entry-1", provider)

    /**
     * Runs the actions first and only then takes exactly count events; take stops collecting once
     * that many have arrived, so extra events would go unseen.
     */
    private fun sent(count: Int, actions: () -> Unit): List<NavigationEvent> {
        actions()
        // Assigned inside runTest's block and read after runTest has returned.
        var events = emptyList<NavigationEvent>()
        runTest(dispatcher) { events = navigator.navigationEventFlow.take(count).toList() }
        return events
    }

    @Test
    fun eachKindOfMediaItemOpensItsOwnDestination() {
        val clicked = MediaItemClickedUseCase(navigator)
        val events = sent(4) {
            // A locked news item leads to the exclusive-content event instead of its article.
            clicked(news(locked = true))
            clicked(news())
            // STREAM and YOUTUBE videos lead to different play events, both keyed by the entry id.
            clicked(video(VideoItem.Provider.STREAM))
            clicked(video(VideoItem.Provider.YOUTUBE))
        }
        assertEquals(
            listOf(
                ExclusiveContentEvent,
                BridgeArticleEvent("n1"),
                PlayStreamEvent("entry-1", "Video", null, true, "thumb"),
                PlayYouTubeVideoEvent("entry-1"),
            ),
            events,
        )
    }

    @Test
    fun socialLinksOpenTheirCustomUrlElseTheirOwn() {
        val clicked = SocialMediaClickedUseCase(navigator)
        val events = sent(2) {
            // A link given a URL opens that URL; X() is given none and falls back to a string
            // resource, so its event carries R.string.x_url. Home is passed through as each
            // event's last field.
            clicked(SocialMedia.Facebook("https://facebook.example/club"), "Home")
            clicked(SocialMedia.X(), "Home")
        }
        assertEquals(
            listOf(
                WebLinkEvent("https://facebook.example/club", "Facebook", "Home"),
                WebLinkResEvent(R.string.x_url, "X (Twitter)", "Home"),
            ),
            events,
        )
    }
}
