package com.cysanix.football.burnley.home.components

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.home.entities.HomeItem

object ComposableSingletonsHomeShopLayoutKt {
    /**
     * Shop item with an old price of £25.00 beside the £15.00 price; url, image and discount are
     * empty.
     */
    internal val lambda1: @Composable () -> Unit = {
        val item = HomeItem.Shop.ShopItem(
            url = "",
            imageUrl = "",
            priceLabel = "£15.00",
            oldPriceLabel = "£25.00",
            titleLabel = "This is the name of the shop item",
            discount = ""
        )
        HomeShopItem(
            modifier = Modifier.width(160.dp),
            item = item,
            onPress = {},
        )
    }

    /**
     * Same item, but oldPriceLabel is empty, covering the case with no previous price.
     */
    internal val lambda2: @Composable () -> Unit = {
        val item = HomeItem.Shop.ShopItem(
            url = "",
            imageUrl = "",
            priceLabel = "£15.00",
            oldPriceLabel = "",
            titleLabel = "This is the name of the shop item",
            discount = ""
        )
        HomeShopItem(
            modifier = Modifier.width(160.dp),
            item = item,
            onPress = {},
        )
    }
}
