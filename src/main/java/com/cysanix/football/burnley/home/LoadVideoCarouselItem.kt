/*
 * Delegates straight to loadVideoCarousel, so the video carousel home entry has its own suspend
 * HomeViewModel extension.
 */
package com.cysanix.football.burnley.home

suspend fun HomeViewModel.loadVideoCarouselItem() =
    loadVideoCarousel()
