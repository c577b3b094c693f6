package com.cysanix.football.burnley.updater

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.updater.core.ICUpdater

class ForcedUpdateActivity : ComponentActivity() {
    companion object {
        fun getIntent(context: Context) = Intent(context, ForcedUpdateActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the status and navigation bars, which are made transparent
        // below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            BurnleyTheme {
                val systemUiController = rememberSystemUiController()

                // Runs after each successful composition, so the bar colours are reapplied on
                // every recomposition.
                SideEffect {
                    systemUiController.setSystemBarsColor(
                        color = Color.Transparent,
                        darkIcons = false
                    )
                    // Turning off enforced contrast stops the system laying a scrim over the
                    // transparent navigation bar.
                    systemUiController.setNavigationBarColor(
                        color = Color.Transparent,
                        darkIcons = false,
                        navigationBarContrastEnforced = false
                    )
                }

                ForcedUpdateScreen(::goToStore)
            }
        }
    }

    /**
     * Fills the store link template with ICUpdater.packageId and opens the resulting URI with
     * whichever app handles ACTION_VIEW.
     */
    private fun goToStore() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    getString(R.string.store_link_template, ICUpdater.packageId)
                )
            )
        )
    }
}
