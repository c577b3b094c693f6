/*
 * Opens a URL in a Custom Tab whose toolbar uses the app's primary colour and whose secondary
 * toolbar uses its accent colour. If launching the tab throws ActivityNotFoundException, the catch
 * block tries a plain ACTION_VIEW intent instead, and shows a long toast when no app can handle
 * the URL. The function sits in a companion object, so callers need no Utils instance.
 */
package com.cysanix.partners.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.cysanix.partners.R

class Utils {

    companion object {

        fun showChromeTab(context: Context, url: String) {
            val uri = Uri.parse(url)

            try {
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(true)
                builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                builder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorAccent))

                val customTabsIntent = builder.build()
                if (Build.VERSION.SDK_INT >= 22) {
                    customTabsIntent.intent.putExtra(
                            Intent.EXTRA_REFERRER,
                            Uri.parse("android-app://" + context.packageName)
                    )
                }
                customTabsIntent.launchUrl(context, uri)
            } catch (ex: ActivityNotFoundException) {
                // No custom tabs provider available, fall back to any browser
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // This checks that some activity can handle the intent before starting it. Without
                // a match, startActivity would throw ActivityNotFoundException outside this catch.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, R.string.ic_partners__chrome_failed_to_open, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
