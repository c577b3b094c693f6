/*
 * Sets up the three bridge libraries and then routes the Compose bridge's UI events into the app's
 * navigator. initBridgeModule starts the core, Compose UI and events layers, with the core and
 * events layers sharing one set of coroutine dispatchers. initBridgeEvents builds a listener that
 * turns each BridgeEvent into an app navigation event or a gallery callback. It registers that
 * listener with ICBridgeUICompose, which initBridgeModule sets up, and returns it. The listener
 * answers true for the events it takes on and false for article shares and Brightcove or Dice
 * videos.
 */
package com.cysanix.football.burnley.bridge

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.events.core.ICBridgeEvents
import com.cysanix.bridge.ui.compose.ICBridgeUICompose
import com.cysanix.bridge.ui.compose.models.BridgeEvent
import com.cysanix.football.burnley.bridge.models.BridgeCallToActionBridgeComponent
import com.cysanix.football.burnley.bridge.models.BridgeHomeFeatureCCBBridgeComponentCore
import com.cysanix.football.burnley.bridge.models.BridgeMatchTicketCCBBridgeComponentCore
import com.cysanix.football.burnley.bridge.models.BridgePlayerProfileCCBBridgeComponentCore
import com.cysanix.football.burnley.bridge.models.BridgeShopCCBBridgeComponentCore
import com.cysanix.football.burnley.common.isStaging
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.BridgeFormEvent
import com.cysanix.football.burnley.navigation.BridgeLiveBlogEvent
import com.cysanix.football.burnley.navigation.BridgePollEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.PlayStreamEvent
import com.cysanix.football.burnley.navigation.PlayYouTubeVideoEvent
import com.cysanix.football.burnley.navigation.SharePollEvent
import com.cysanix.football.burnley.navigation.WebLinkEvent
import com.cysanix.football.burnley.push.DeepLinkHelper
import com.cysanix.notification.core.models.DeepLink

import java.io.File

/**
 * Sets up the core bridge, the Compose UI layer and the events layer. Debug logging is on for all
 * three only on staging. The CMS and CMS events servers are the ones the settings name.
 */
fun initBridgeModule(
    filesDir: File,
    coroutineDispatchers: CoroutineDispatchers,
    appName: String,
    bridgeClientId: String,
    authTokenHandler: suspend () -> String,
    bridgeBaseUrl: String,
    bridgeEventsBaseUrl: String,
) {
    // The core gets five components: the call-to-action one through its core property, and the
    // others as the objects themselves.
    ICBridge.init(
        filesDir = filesDir,
        authTokenHandler = authTokenHandler,
        coroutineDispatchers = coroutineDispatchers,
        isDebugLoggingOn = isStaging(),
        bridgeComponents = listOf(
            BridgeCallToActionBridgeComponent.core,
            BridgeHomeFeatureCCBBridgeComponentCore,
            BridgeMatchTicketCCBBridgeComponentCore,
            BridgePlayerProfileCCBBridgeComponentCore,
            BridgeShopCCBBridgeComponentCore,
        ),
        baseUrl = bridgeBaseUrl,
    )

    // The call-to-action component is also passed here as a listener, so it is wired into both the
    // core and the UI layer.
    ICBridgeUICompose.init(
        isDebugLoggingOn = isStaging(),
        appName = appName,
        imageLoader = null,
        bridgeListeners = listOf(BridgeCallToActionBridgeComponent),
    )

    // The events layer has its own client id and base URL but shares the core's dispatchers.
    ICBridgeEvents.init(
        clientId = bridgeClientId,
        isStage = isStaging(),
        baseUrl = bridgeEventsBaseUrl,
        dispatchers = coroutineDispatchers,
    )
}

/**
 * The when is the lambda's result, so it must cover every BridgeEvent subtype; a new subtype fails
 * to compile until it gets a branch here. In each branch, let { true } throws away whatever the
 * call returns and yields the Boolean the listener needs.
 */
fun initBridgeEvents(
    navigator: Navigator,
    handleGalleryEvent: (BridgeEvent.ViewGalleryEvent) -> Unit,
): (BridgeEvent) -> Boolean {
    // A true result marks the event as handled by the app. The branches that return false do
    // nothing else.
    val eventListener: (BridgeEvent) -> Boolean = { event ->
        when (event) {
            is BridgeEvent.WebLinkEvent -> navigator.sendNavigationEvent(
                WebLinkEvent(event.url, "")
            ).let { true }

            is BridgeEvent.DeepLinkEvent -> DeepLinkHelper.mapToNavigationEvent(
                DeepLink.parseAppDeepLink(event.deepLinkString)
            )?.also {
                // If the deep link maps to no navigation event, nothing is sent, yet the branch
                // still returns true. For example, an unmapped link causes no navigation but still
                // counts as handled.
                navigator.sendNavigationEvent(it)
            }.let { true }

            is BridgeEvent.OpenFormEvent -> event.form.formId?.let {
                // A form with a null formId skips navigation, but null.let { true } still returns
                // true.
                navigator.sendNavigationEvent(BridgeFormEvent(formId = it, clientId = event.clientId))
            }.let { true }

            is BridgeEvent.OpenLiveBlogEvent -> navigator.sendNavigationEvent(
                BridgeLiveBlogEvent(
                    liveBlogId = event.liveBlog.liveBlogId,
                    clientId = event.clientId
                )
            ).let { true }

            is BridgeEvent.OpenPollEvent -> navigator.sendNavigationEvent(
                BridgePollEvent(event.poll.pollId)
            ).let { true }

            is BridgeEvent.ShareArticleEvent -> false
            is BridgeEvent.SharePollEvent -> navigator.sendNavigationEvent(
                SharePollEvent(event.shareMessage)
            ).let { true }

            is BridgeEvent.VideoEvent.BrightcoveEvent,
            is BridgeEvent.VideoEvent.DiceEvent -> false

            is BridgeEvent.VideoEvent.StreamEvent -> navigator.sendNavigationEvent(
                PlayStreamEvent(
                    event.videoId,
                    null,
                    null,
                    true,
                    null,
                )
            ).let { true }

            is BridgeEvent.VideoEvent.YouTubeEvent -> navigator.sendNavigationEvent(
                PlayYouTubeVideoEvent(
                    videoId = event.videoId,
                )
            ).let { true }

            is BridgeEvent.ViewArticleEvent -> navigator.sendNavigationEvent(
                BridgeArticleEvent(
                    articleId = event.article.articleId,
                )
            ).let { true }

            is BridgeEvent.ViewGalleryEvent -> handleGalleryEvent(event).let { true }
        }
    }

    // Events reach this listener only after it is registered here; the caller unregisters the
    // returned listener when it goes.
    ICBridgeUICompose.registerEventListener(bridgeListener = eventListener)
    // The same instance that was registered is returned, so the caller holds a reference to the
    // exact listener that is active.
    return eventListener
}
