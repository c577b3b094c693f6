package com.cysanix.bridge.ui.compose.sheets

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.cysanix.bridge.core.ICBridge

/** Embedded CMS web content (a live blog, a form) that runs its own script. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun BridgeWebContent(code: String) = AndroidView(
    factory = { context -> WebView(context).apply { settings.javaScriptEnabled = true; settings.domStorageEnabled = true } },
    update = { it.loadDataWithBaseURL(null, code, "text/html", "utf-8", null) },
    modifier = Modifier.fillMaxWidth().heightIn(min = 400.dp),
)

/**
 * The page that embeds one CMS web component ([element], such as a live blog or a form) and the
 * script that renders it from [scriptBaseUrl], which must end with a slash because "index.js" is
 * appended directly. A failed token request leaves the access-token attribute out instead of
 * failing; only the raw token goes in it, so a value without the "Bearer " prefix passes through.
 */
internal suspend fun embeddedCmsCode(element: String, id: String, clientId: String, scriptBaseUrl: String): String {
    val accessToken = runCatching { ICBridge.handleAuthTokenRequest().removePrefix("Bearer ") }.getOrNull()
    return buildString {
        append("<html><body>")
        append("<$element")
        append(" id=\"$id\"")
        append(" client-id=\"$clientId\"")
        if (ICBridge.isStage) {
            append(" stage")
        }
        if (accessToken != null) {
            append(" access-token=\"$accessToken\"")
        }
        append("></$element>\n")
        // The script tag follows the element it renders.
        append("""<script type="text/javascript" src="${scriptBaseUrl}index.js"></script>""")
        append("</body>")
        append("</html>")
    }
}
