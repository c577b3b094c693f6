package com.belralin.icutils.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.snackbar.Snackbar

/** A short message at the bottom of the screen, over whatever the activity shows. */
fun Activity.showSnackbar(message: String) {
    Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG).show()
}

/** Opens [url] in a Custom Tab whose toolbar takes the given colours. */
fun showWebLink(context: Context, url: String, @ColorInt toolbarColor: Int, @ColorInt secondaryToolbarColor: Int) {
    val colors = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(toolbarColor)
        .setSecondaryToolbarColor(secondaryToolbarColor)
        .build()
    CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(colors)
        .build()
        .launchUrl(context, Uri.parse(url))
}

/** Plays a YouTube video in the YouTube app, else on the web page; [onError] when neither opens. */
fun openYoutubeVideo(context: Context, videoId: String, onError: () -> Unit) {
    val app = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))
    val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$videoId"))
    for (intent in listOf(app, web)) {
        try {
            context.startActivity(intent)
            return
        } catch (e: ActivityNotFoundException) {
            // try the next way of showing it
        }
    }
    onError()
}
