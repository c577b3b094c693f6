/*
 * Shows the home screen's shop section: a title, a row of tabs and a horizontally scrolling,
 * snapping row of product cards for the selected tab. HomeShopLayout keeps the selected tab index
 * and hands the matching item list to HomeShopContent, which draws each entry with HomeShopItem. A
 * card tap and its button both pass the item's buttonUrl to the caller's onItemClick. The previews
 * render a single card with and without an earlier price.
 */
package com.cysanix.football.burnley.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.common.ui.components.SimpleTabLayout
import com.cysanix.football.burnley.common.ui.R as CommonR
import com.cysanix.football.burnley.home.R
import com.cysanix.football.burnley.home.entities.HomeItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.football.burnley.theme.preview.ThemedPreviews
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

@Composable
fun HomeShopLayout(
    modifier: Modifier = Modifier,
    shop: HomeItem.Shop,
    onItemClick: (link: String) -> Unit
) {
    // Keyed on shop, so a new shop value resets the selection to the first tab. The index starts
    // at 0, so tabItems must hold at least one entry or the tabIndex lookup below throws.
    var selectedTabIndex by remember(shop) { mutableStateOf(0) }
    val tabItems = shop.tabItems
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.home_shop_title).uppercase(),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.title2
        )
        SimpleTabLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            tabs = tabItems,
            selectedTab = tabItems[selectedTabIndex],
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) { selectedTabItem ->
            selectedTabIndex = tabItems.indexOf(selectedTabItem)
        }
        Spacer(modifier = Modifier.height(8.dp))
        HomeShopContent(
            modifier = Modifier.fillMaxWidth(),
            list = shop.shopItems.values.elementAt(selectedTabIndex),
            onItemClick = onItemClick
        )
    }
}

@Composable
private fun HomeShopContent(
    modifier: Modifier = Modifier,
    list: List<HomeItem.Shop.ShopItem>,
    onItemClick: (link: String) -> Unit
) {
    val listState = rememberLazyListState()
    // Runs again whenever a different list arrives, so switching tabs scrolls the row back to its
    // first card instead of keeping the old offset.
    LaunchedEffect(list) { listState.animateScrollToItem(0) }
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        flingBehavior = rememberSnapFlingBehavior(listState)
    ) {
        items(
            items = list,
            key = { it.hashCode() }
        ) {
            HomeShopItem(
                modifier = Modifier
                    .width(160.dp)
                    .fillMaxHeight(),
                item = it,
                onItemClick = onItemClick
            )
        }
    }
}

@Composable
internal fun HomeShopItem(
    modifier: Modifier = Modifier,
    item: HomeItem.Shop.ShopItem,
    onItemClick: (link: String) -> Unit
) {
    Column(
        modifier = modifier.clickable { onItemClick(item.buttonUrl) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier.aspectRatio(1f),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = BurnleyTheme.colors.surface,
            elevation = 4.dp
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImageLayout(
                    modifier = Modifier.fillMaxSize(),
                    url = item.imageUrl,
                    parameters = ImageParameters(contentScale = ContentScale.Inside),
                    crossfade = true
                )
                // The sale badge sits over the image's top-end corner because the Box stacks its
                // children.
                if (item.onSale) {
                    Text(
                        text = stringResource(id = R.string.home_shop_item_sale).uppercase(),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(BurnleyTheme.colors.brandSecondary)
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        color = BurnleyTheme.colors.onBrandSecondary,
                        style = BurnleyTheme.typography.title4
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = item.name,
            modifier = Modifier.fillMaxWidth(),
            color = BurnleyTheme.colors.typePrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = BurnleyTheme.typography.caption1
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.price,
                color = if (item.onSale) BurnleyTheme.colors.brandPrimary else BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.title2
            )
            if (item.onSale) {
                Text(
                    text = stringResource(
                        id = R.string.home_shop_item_was,
                        *listOfNotNull(item.previousPrice).toTypedArray()
                    ),
                    color = BurnleyTheme.colors.typeSecondary,
                    textDecoration = TextDecoration.LineThrough,
                    style = BurnleyTheme.typography.footnote
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        BurnleyButtonLayout(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.home_shop_item_button)
        ) {
            // Sends the same buttonUrl as the whole-card click handler.
            onItemClick(item.buttonUrl)
        }
    }
}

@ThemedPreviews
@Composable
private fun ShopItemPreview() {
    // Uses the crest drawable as the preview image asset, since the previews give an empty
    // imageUrl.
    ThemedPreview(previewImageAsset = CommonR.drawable.crest) {
        Surface {
            HomeShopItem(
                modifier = Modifier
                    .width(160.dp)
                    .fillMaxHeight(),
                item = HomeItem.Shop.ShopItem(
                    imageUrl = "",
                    name = "Example FC Blue Crest Fashion T-Shirt",
                    buttonUrl = "",
                    price = "£40",
                    previousPrice = null,
                    category = "Clothing"
                ),
                onItemClick = {}
            )
        }
    }
}

@ThemedPreviews
@Composable
private fun ShopItemOnSalePreview() {
    ThemedPreview(previewImageAsset = CommonR.drawable.crest) {
        Surface {
            HomeShopItem(
                modifier = Modifier
                    .width(160.dp)
                    .fillMaxHeight(),
                item = HomeItem.Shop.ShopItem(
                    imageUrl = "",
                    name = "Example FC Blue Crest Fashion T-Shirt",
                    buttonUrl = "",
                    price = "£20",
                    previousPrice = "£40",
                    category = "Clothing"
                ),
                onItemClick = {}
            )
        }
    }
}
