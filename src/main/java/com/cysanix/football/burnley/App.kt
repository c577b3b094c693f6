/*
 * Starts the app. Hilt injects the fields during super.onCreate, and then onCreate sets up each
 * library with the shared client id, staging flag and coroutine dispatchers, and routes
 * notification taps to the splash screen. FanscoreProfile, the bridge module, StreamCore and
 * Ticketing share one token lambda, which asks the fanscore auth provider each time it runs.
 * Custom notification tags are sent last.
 */
package com.cysanix.football.burnley

import android.content.Intent
import android.net.Uri
import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.Installation
import com.cysanix.analytics.core.ICAnalytics
import com.cysanix.auth2.core.ICAuth
import com.cysanix.football.burnley.bridge.initBridgeModule
import com.cysanix.football.burnley.common.isStaging
import com.cysanix.football.burnley.main.MainActivity
import com.cysanix.football.burnley.push.TagsHelper
import com.cysanix.football.burnley.splash.SplashActivity
import com.cysanix.football.core.ICFootballCore
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.fs2.profile.core.FanscoreProfile
import com.cysanix.fs2.sso.core.ICSSO
import com.cysanix.fs2.sso.ui.ICSSOUI
import com.cysanix.network2.core.ICNetwork
import com.cysanix.notification.core.ICNotifications
import com.cysanix.notification.core.models.DeepLink
import com.cysanix.notification.helper.onesignal.OneSignalHelper
import com.cysanix.notification.tags.core.ICNotificationTagsCore
import com.cysanix.notification.tags.core.NotificationTagsCredentials
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.updater.core.ICUpdater
import com.cysanix.video.streamamg.core.StreamCore
import com.cysanix.video.streamamg.player.StreamPlayer
import com.cysanix.video.streamamg.streamplay.StreamPlay
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlaySport
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * The application: Hilt's singleton component lives here, and every library is initialised with
 * its server's base URL setting before the first activity starts.
 */
@HiltAndroidApp
class App : Hilt_App() {
    @Inject lateinit var coroutineDispatchers: CoroutineDispatchers

    @Inject @field:Named("applicationScope") lateinit var applicationScope: CoroutineScope

    @Inject @field:Named("bridgeClientId") lateinit var bridgeClientId: String

    /**
     * A Provider defers building TagsHelper until get() at the end of onCreate, after every
     * library has been initialised.
     */
    @Inject lateinit var tagsHelperProvider: Provider<TagsHelper>

    override fun onCreate() {
        // This must stay first, because Hilt_App.onCreate injects the fields above, so none of
        // them can be read before this call.
        super.onCreate()
        val clientId = getString(R.string.fanscore_client_id)
        val staging = isStaging()
        // Created before ICAuth so that the same provider instance both backs the token lambda and
        // is registered with ICAuth below.
        val fanscoreAuthProvider = FanscoreAuthProvider.create(this, clientId, coroutineDispatchers)
        // The fan's token when signed in, else the sign-in service's anonymous one.
        val authTokenHandler: suspend () -> String = { fanscoreAuthProvider.getAuthOrAnonToken() }

        ICNetwork.init(this)
        ICUpdater.init(BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE)
        ICAuth.init(this, coroutineDispatchers)
        ICAuth.setProviders(fanscoreAuthProvider, emptyMap())
        ICSSO.init(
            clientId, Installation.id(filesDir), getString(R.string.sso_redirect_host),
            getString(R.string.sso_redirect_scheme), coroutineDispatchers, staging, getString(R.string.sso_base_url)
        )
        ICSSOUI.init(getString(R.string.sso_base_url))
        // The profile base URL comes from the profile library's own string resources, not the
        // app's.
        FanscoreProfile.init(
            clientId, authTokenHandler, coroutineDispatchers, staging,
            getString(com.cysanix.fs2.profile.core.R.string.fs2_profile_base_url)
        )
        ICAnalytics.init(this, BuildConfig.ANALYTICS_REALM, BuildConfig.ANALYTICS_API_KEY, getString(R.string.analytics_base_url))
        ICFootballCore.init(clientId, BuildConfig.OPTA_API_KEY, coroutineDispatchers, staging, getString(R.string.football_base_url))
        initBridgeModule(
            filesDir, coroutineDispatchers, getString(R.string.app_name), bridgeClientId, authTokenHandler,
            getString(R.string.bridge_base_url), getString(R.string.bridge_events_base_url)
        )
        StreamCore.init(
            this, clientId, BuildConfig.STREAM_PARTNER_ID, staging, coroutineDispatchers, authTokenHandler,
            getString(R.string.video_gateway_base_url)
        )
        StreamPlay.init(coroutineDispatchers, StreamPlaySport.FOOTBALL, getString(R.string.streamplay_base_url))
        // Chromecast is off, and taps on the audio service notification open MainActivity.
        StreamPlayer.init(
            chromeCastEnabled = false,
            muxEnvKey = BuildConfig.STREAM_MUX_ANALYTICS_KEY,
            audioServiceNotificationIntentClass = MainActivity::class.java
        )
        Ticketing.init(this, clientId, coroutineDispatchers, authTokenHandler, staging, getString(R.string.ticketing_base_url))
        ICNotificationTagsCore.init(
            this, NotificationTagsCredentials(BuildConfig.TAGS_API_KEY, BuildConfig.TAGS_REALM, BuildConfig.TAGS_CLIENT_ID),
            getString(R.string.notification_tags_base_url)
        )
        ICNotifications.init(
            this, BuildConfig.APPLICATION_ID,
            OneSignalHelper(this, BuildConfig.ONESIGNAL_APP_ID, false, coroutineDispatchers)
        ) {
            // A tapped push goes through the splash, which routes it like a launch with a link.
            ICNotifications.registerDeepLinkHandler { deepLink ->
                val link = (deepLink as? DeepLink.AppDeepLink)?.string ?: return@registerDeepLinkHandler false
                // An Application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is
                // needed to start an activity from it. Only app deep links reach this point; any
                // other kind returns false above.
                startActivity(
                    Intent(this, SplashActivity::class.java).setData(Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                true
            }
            // Web links also go to the splash screen, through the intent SplashActivity.getIntent
            // builds from the URL.
            ICNotifications.registerWebLink { url -> startActivity(SplashActivity.getIntent(this, url)) }
        }
        tagsHelperProvider.get().sendCustomTags()
    }
}
