/*
 * Shows a full-screen, edge-to-edge page whose only action is a button that opens the app's store
 * listing. onCreate sets up transparent system bars and composes ForcedUpdateScreen. The click is
 * handed to the screen as a callback into goToStore. The store address comes from a string
 * template filled with ICUpdater.packageId.
 */
package com.cysanix.football.burnley.updater

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.updater.core.ICUpdater
import com.google.accompanist.systemuicontroller.rememberSystemUiController

class ForcedUpdateActivity : ComponentActivity() {
    companion object {
        /**
         * Builds an explicit intent for this activity. Callers are responsible for starting it.
         */
        fun getIntent(context: Context) = Intent(context, ForcedUpdateActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the status and navigation bars, so the brand background fills
        // the whole screen. The transparent bar colours set below are what make that background
        // visible.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            BurnleyTheme {
                val systemUiController = rememberSystemUiController()

                // SideEffect runs after every successful composition, so the bar colours are
                // reapplied whenever the theme content recomposes. darkIcons = false asks for
                // light bar icons.
                SideEffect {
                    systemUiController.setSystemBarsColor(
                        color = Color.Transparent,
                        darkIcons = false
                    )
                    // Turning off contrast enforcement stops the system from adding its own scrim
                    // behind the navigation bar, which would hide the transparent colour.
                    systemUiController.setNavigationBarColor(
                        color = Color.Transparent,
                        darkIcons = false,
                        navigationBarContrastEnforced = false
                    )
                }

                // Passing a method reference keeps the composable free of Activity and Context, so
                // the preview below can render it with a no-op click.
                ForcedUpdateScreen(::goToStore)
            }
        }
    }

    /**
     * Fills store_link_template with the package id, parses it as a Uri and asks the system to
     * view it with ACTION_VIEW.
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

@Composable
fun ForcedUpdateScreen(
    onButtonClick: () -> Unit,
) {
    // spacedBy with CenterVertically keeps the 16dp gaps between children while centring the whole
    // group vertically inside the padded, brand-coloured area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BurnleyTheme.colors.brandPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null content description marks the crest as decorative for accessibility services.
        Image(
            painter = painterResource(id = com.cysanix.football.burnley.common.ui.R.drawable.crest),
            contentDescription = null,
            modifier = Modifier.width(90.dp)
        )
        // The title is upper-cased in code, so the string resource can be stored in normal case.
        // Kotlin's uppercase() uses invariant locale rules.
        Text(
            text = stringResource(id = R.string.updater_title).uppercase(),
            color = BurnleyTheme.colors.onBrandPrimary,
            textAlign = TextAlign.Center,
            style = BurnleyTheme.typography.title1
        )
        Text(
            text = stringResource(id = R.string.updater_description),
            color = BurnleyTheme.colors.onBrandPrimary,
            textAlign = TextAlign.Center,
            style = BurnleyTheme.typography.body
        )
        // The button spans the column's full width and forwards taps to onButtonClick unchanged.
        BurnleyButtonLayout(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.updater_button),
            onClick = onButtonClick
        )
    }
}

/**
 * Renders the screen inside the preview theme with an empty click handler.
 */
@Preview
@Composable
private fun PreviewForcedUpdateContent() {
    ThemedPreview {
        ForcedUpdateScreen {}
    }
}
