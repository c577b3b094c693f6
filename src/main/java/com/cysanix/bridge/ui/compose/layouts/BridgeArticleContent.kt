package com.cysanix.bridge.ui.compose.layouts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.getContentBlocks
import com.cysanix.bridge.core.domain.models.getHeroBlock
import com.cysanix.bridge.ui.compose.BridgeThemeScope
import com.cysanix.bridge.ui.compose.R
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.bridge.ui.compose.blocks.colored
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.isError

/**
 * An article's hero (when [showHero]) and its blocks in a list. While it loads with nothing to
 * show yet, nothing is drawn; a failure with nothing to show draws [errorContent].
 */
@Composable
fun BridgeThemeScope.BridgeArticleContent(
    article: Resource<Article>?,
    showHero: Boolean,
    modifier: Modifier = Modifier,
    errorContent: @Composable (Modifier) -> Unit = { BridgeArticleError(this, it) },
) {
    val data = article?.data
    if (data == null) {
        if (article.isError) errorContent(modifier)
        return
    }
    val blocks = (if (showHero) listOfNotNull(getHeroBlock(data.blocks)) else emptyList()) + getContentBlocks(data.blocks)
    LazyColumn(modifier, contentPadding = PaddingValues(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        items(blocks, key = { it.id }) { block ->
            BridgeBlockLayout(this@BridgeArticleContent, block, Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun BridgeArticleError(themeScope: BridgeThemeScope, modifier: Modifier) {
    Column(modifier.padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Image(painterResource(R.drawable.bridge_ui_compose_ic_error), contentDescription = null, Modifier.size(48.dp))
        BasicText(stringResource(R.string.bridge_ui_compose_article_error_title), style = themeScope.typography.headline.colored(themeScope))
        BasicText(stringResource(R.string.bridge_ui_compose_article_error_body), style = themeScope.typography.body.colored(themeScope))
    }
}
