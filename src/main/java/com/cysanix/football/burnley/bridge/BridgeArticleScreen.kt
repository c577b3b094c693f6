/*
 * Shows one Bridge article screen. The public composable links screen start and stop to the view
 * model's tracking and loads the article for the given id. It then collects the view state in a
 * lifecycle-aware way and hands it to a private composable. That composable draws a top bar titled
 * from the article and a pull-to-refresh area. Pulling calls loadArticle again with true as its
 * second argument.
 */
package com.cysanix.football.burnley.bridge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.bridge.ui.compose.BridgeTheme
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.bridge.ui.compose.layouts.BridgeArticleContent
import com.cysanix.football.burnley.common.ui.components.PullToRefreshLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun BridgeArticleScreen(
    viewModel: BridgeArticleViewModel,
    articleId: String,
    showHero: Boolean
) {
    // Tracking begins with this article id when the screen starts and ends when it stops.
    ScreenLifecycleTracker(onStart = {
        viewModel.startTracking(articleId)
    }, onStop = {
        viewModel.endTracking()
    })

    // Keyed on articleId, so the load runs on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(key1 = articleId) {
        viewModel.loadArticle(articleId)
    }

    // Collection pauses while the lifecycle is below STARTED, and the latest value is picked up
    // again on resume.
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BridgeTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BridgeArticleScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = state,
            onRefresh = { viewModel.loadArticle(articleId, true)},
            showHero = showHero
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BridgeArticleScreenContent(
    modifier: Modifier = Modifier,
    state: BridgeArticleViewModel.ViewState,
    onRefresh: () -> Unit,
    showHero: Boolean,
) {
    val article = state.article

    // The same isLoading flag also feeds the layout's refreshing argument, so the indicator shows
    // during the first load as well as after a pull.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.article.isLoading,
        onRefresh = onRefresh
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title falls back to an empty string while the article or its data is null, for
        // example before loading finishes.
        TopBarLayout(title = article?.data?.title ?: "", showBackButton = true)
        PullToRefreshLayout(
            modifier = Modifier.fillMaxSize(),
            refreshing = state.article.isLoading,
            state = pullRefreshState,
            content = {
                // The article content is drawn within the current Bridge theme scope
                with(LocalBridgeThemeScope.current) {
                    // Errors go to the trailing lambda, which passes its argument to
                    // articleErrorLayout.
                    BridgeArticleContent(
                        article = article,
                        showHero = showHero,
                        modifier = Modifier.fillMaxSize()
                    ) { articleErrorLayout(it) }
                }
            }
        )
    }
}
