/*
 * Main-screen event naming an article id; showHero defaults to true.
 */
package com.cysanix.football.burnley.navigation

data class BridgeArticleEvent(
    val articleId: String,
    val showHero: Boolean = true
): MainScreenNavigationEvent
