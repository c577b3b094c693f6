package com.cysanix.football.burnley.home.components

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.home.entities.HomeItem

object ComposableSingletonsHomeShopLayoutKt {
    /**
     * Shop item with a previous price of £25.00 beside the £15.00 price; button url, image and
     * category are empty.
     */
    internal val lambda1: @Composable () -> Unit = {
        val item = HomeItem.Shop.ShopItem(
            buttonUrl = "",
            imageUrl = "",
            price = "£15.00",
            previousPrice = "£25.00",
            name = "This is the name of the shop item",
            category = ""
        )
        HomeShopItem(
            modifier = Modifier.width(160.dp),
            item = item,
            onItemClick = {},
        )
    }

    /**
     * Same item, but previousPrice is empty, covering the case with no previous price.
     */
    internal val lambda2: @Composable () -> Unit = {
        val item = HomeItem.Shop.ShopItem(
            buttonUrl = "",
            imageUrl = "",
            price = "£15.00",
            previousPrice = "",
            name = "This is the name of the shop item",
            category = ""
        )
        HomeShopItem(
            modifier = Modifier.width(160.dp),
            item = item,
            onItemClick = {},
        )
    }
}
