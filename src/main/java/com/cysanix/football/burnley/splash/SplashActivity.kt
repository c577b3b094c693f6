/*
 * Decides where the app opens by handing the launching intent's deep link and web link to the view
 * model, then starting the screen its event names and closing itself. A fresh launch starts that
 * decision in onCreate, and each new intent cancels the running decision and starts another with
 * the new links. The view model's events are collected only while the activity is started. Each
 * event starts one destination and finishes this activity.
 */
package com.cysanix.football.burnley.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.cysanix.football.burnley.main.MainActivity
import com.cysanix.football.burnley.onboarding.OnboardingActivity
import com.cysanix.football.burnley.updater.ForcedUpdateActivity
import com.cysanix.notification.core.models.DeepLink
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    private val viewModel: SplashViewModel by viewModels()

    /**
     * Holds the view model's navigation coroutine so that a later intent can cancel it before
     * starting a new one.
     */
    private var mainJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Install the splash screen
        installSplashScreen()

        // Collection is set up before navigation starts; the events flow replays its latest
        // event, so one emitted while the screen is stopped still arrives when it starts again.
        observeEvents()

        // When restored from saved state, navigation is not started again; after a configuration
        // change, the retained view model's replayed event reaches the new collector instead.
        if (savedInstanceState == null) {
            // On first load
            val deepLink = DeepLink.fromIntent(intent)
            val webLink = intent.getStringExtra(WEB_LINK_KEY)
            mainJob = viewModel.initialNavigation(deepLink, webLink)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Cancelling an unfinished decision means that only the newest intent's links lead to an
        // event.
        mainJob?.cancel()
        val deepLink = DeepLink.fromIntent(intent)
        val webLink = intent.getStringExtra(WEB_LINK_KEY)
        mainJob = viewModel.initialNavigation(deepLink, webLink)
    }

    /**
     * flowWithLifecycle defaults to the STARTED state, so collection stops while the activity is
     * stopped and restarts when it starts again; collection ends when lifecycleScope is cancelled
     * on destroy.
     */
    private fun observeEvents() {
        viewModel.events
            .flowWithLifecycle(lifecycle)
            .onEach { handleEvent(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Every branch finishes the splash after starting its target, so it does not stay in the back
     * stack.
     */
    private fun handleEvent(event: SplashViewModel.Event) {
        when (event) {
            is SplashViewModel.Event.ForceUpdateEvent -> {
                startActivity(ForcedUpdateActivity.getIntent(this))
                finish()
            }
            is SplashViewModel.Event.OnboardingEvent -> {
                startActivity(OnboardingActivity.getIntent(this))
                finish()
            }
            is SplashViewModel.Event.MainEvent -> {
                startActivity(MainActivity.getIntent(this, event.deepLink, event.webLink))
                finish()
            }
        }
    }

    companion object {
        private const val WEB_LINK_KEY = "WEB_LINK_KEY"

        /**
         * A null url is stored as a null extra, which onCreate and onNewIntent read back as null;
         * FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity.
         */
        fun getIntent(
            context: Context,
            url: String?
        ): Intent {
            return Intent(context, SplashActivity::class.java)
                .also {
                    it.putExtra(WEB_LINK_KEY, url)
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
        }
    }
}
