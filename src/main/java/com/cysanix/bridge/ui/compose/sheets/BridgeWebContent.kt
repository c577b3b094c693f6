package com.cysanix.bridge.ui.compose.sheets

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/** Embedded CMS web content (a live blog, a form) that runs its own script. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun BridgeWebContent(code: String) = AndroidView(
    factory = { context -> WebView(context).apply { settings.javaScriptEnabled = true; settings.domStorageEnabled = true } },
    update = { it.loadDataWithBaseURL(null, code, "text/html", "utf-8", null) },
    modifier = Modifier.fillMaxWidth().heightIn(min = 400.dp),
)
