/*
 * Horizontal carousel of news articles that wires an adapter into the recycler with end spacing
 * and a snap helper. It forwards item taps from the adapter to onNewsClicked. Data arrives only
 * through submitArticles.
 */
package com.cysanix.football.burnley.ui.news

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belralin.icutils.utils.dp
import com.belralin.icutils.utils.recyclerview.Spacing
import com.belralin.icutils.utils.recyclerview.SpacingItemDecoration
import com.belralin.icutils.utils.recyclerview.StartSnapHelper
import com.cysanix.football.burnley.AppIds
import com.cysanix.football.burnley.R
import com.cysanix.football.burnley.data.news.model.NewsArticle

class NewsCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so it is already initialized when setupRecycler assigns it.
     * The lambda reads onNewsClicked on each tap, so the callback can be set later.
     */
    private val adapter: NewsAdapter = NewsAdapter {
        onNewsClicked?.invoke(it)
    }

    init {
        ViewGroup.inflate(context, R.layout.layout_news_carousel, this)
        setupRecycler()
    }

    private fun setupRecycler() {
        findViewById<RecyclerView>(AppIds.newsRecycler).apply {
            adapter = this@NewsCarousel.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Each item gets 8 dp of spacing at its end.
            addItemDecoration(SpacingItemDecoration(spacing = Spacing(end = 8.dp)))
            StartSnapHelper().attachToRecyclerView(this)
        }
    }

    fun submitArticles(articleList: List<NewsArticle>) {
        adapter.submitList(articleList)
    }

    var onNewsClicked: ((NewsArticle) -> Unit)? = null
}
