/*
 * Delegates straight to loadNewsCarousel, so the news carousel home entry has its own suspend
 * HomeViewModel extension.
 */
package com.cysanix.football.burnley.home

suspend fun HomeViewModel.loadNewsCarouselItem() =
    loadNewsCarousel()
