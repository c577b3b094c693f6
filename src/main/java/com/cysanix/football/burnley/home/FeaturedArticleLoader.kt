/*
 * Forwards each call to the view model's loadFeaturedArticle and returns its result unchanged.
 */
package com.cysanix.football.burnley.home

import com.cysanix.football.burnley.home.entities.HomeItem

import kotlinx.coroutines.CoroutineScope

internal class FeaturedArticleLoader(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) = viewModel.loadFeaturedArticle()
}
