package com.cysanix.bridge.ui.compose.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.BridgeThemeScope
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.bridge.ui.compose.layouts.BridgeArticleContent
import com.cysanix.network2.core.resource.Resource
import java.time.LocalDateTime

private val previewArticle = Article(
    articleId = "preview", clientId = null, title = "Article title", imageUrl = null, tags = emptyList(),
    categories = emptyList(), publishDate = LocalDateTime.now(), readTimeMinutes = 3, linkedIds = emptyList(),
    sponsors = emptyList(), blocked = false, containsSingleVideoBlock = false, isSummary = false,
    blocks = listOf(
        ContentBlock.HeroBlock(
            "hero", null, BridgeContentType.IMAGE, "Subtitle", "Article title", null, null, null, null, null, null,
            null, null, "Author", LocalDateTime.now(), 3, null, listOf("NEWS"),
        ),
        ContentBlock.TextBlock("text", null, "<p>Body text with a <a href=\"https://example.com\">link</a>.</p>", true, null),
        ContentBlock.ImageBlock("image", null, null, "Image caption", null),
        ContentBlock.FormBlock("form", null, "form", "Form title", "Form text"),
    ),
)

/** A sample article in the scope's theme: as the article screen's list, or as plain stacked blocks. */
@Composable
fun BridgeThemeScope.BridgeArticlePreview(showLazyVersion: Boolean) {
    if (showLazyVersion) {
        BridgeArticleContent(Resource.success(previewArticle), showHero = true)
    } else {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            previewArticle.blocks.forEach { BridgeBlockLayout(this@BridgeArticlePreview, it, Modifier.fillMaxWidth()) }
        }
    }
}
