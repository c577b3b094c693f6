/*
 * Hosts the onboarding flow as Compose content, starting at the welcome screen with a
 * Hilt-provided view model. The nav host passes activity-level events back to
 * handleActivityNavigationEvent. That method either opens the main screen or launches SSO login.
 */
package com.cysanix.football.burnley.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.cysanix.football.burnley.main.MainActivity
import com.cysanix.football.burnley.navigation.CloseOnboardingEvent
import com.cysanix.football.burnley.navigation.OnboardingActivityNavigationEvent
import com.cysanix.football.burnley.navigation.OnboardingLoginEvent
import com.cysanix.football.burnley.navigation.Screen
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.fs2.sso.ui.login.SSOLoginActivityResultContract
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {
    private val viewModel by viewModels<OnboardingViewModel>()
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. The login result is not handled here.
     */
    private val ssoLoginResult = registerForActivityResult(SSOLoginActivityResultContract) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so composables must apply window insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            BurnleyTheme {
                OnboardingNavHost(Screen.OnboardingWelcome, viewModel, ::handleActivityNavigationEvent)
            }
        }
    }

    private fun handleActivityNavigationEvent(event: OnboardingActivityNavigationEvent) {
        when (event) {
            is CloseOnboardingEvent -> {
                startActivity(MainActivity.getIntent(this))
                // Finishing removes onboarding from the back stack, so Back from the main screen
                // does not return here.
                finish()
            }

            OnboardingLoginEvent -> ssoLoginResult.launch(Unit)
        }
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, OnboardingActivity::class.java)
        }
    }
}
