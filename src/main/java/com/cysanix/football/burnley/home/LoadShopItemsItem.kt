/*
 * Delegates straight to loadShopItems, so the shop items home entry has its own suspend
 * HomeViewModel extension.
 */
package com.cysanix.football.burnley.home

suspend fun HomeViewModel.loadShopItemsItem() =
    loadShopItems()
