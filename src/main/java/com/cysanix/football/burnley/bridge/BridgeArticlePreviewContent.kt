/*
 * Provides bridge-themed preview content that shows the article preview.
 */
package com.cysanix.football.burnley.bridge

import androidx.compose.runtime.Composable

import com.cysanix.bridge.ui.compose.BridgeThemeScope
import com.cysanix.bridge.ui.compose.preview.BridgeArticlePreview

/**
 * Asks for the lazy variant of the article preview.
 */
internal val bridgeArticlePreviewContent: @Composable BridgeThemeScope.() -> Unit =
    {
        BridgeArticlePreview(
            showLazyVersion = true
        )
    }
