/*
 * Converts an article's content blocks into the list of BridgeItem entries the bridge screens
 * render. Custom content blocks are matched on their content type and unpacked into dedicated
 * items. Call-to-action blocks and all non-custom blocks pass through wrapped as BridgeItem.Block.
 * mapCallToAction separately flattens call-to-action content into a BridgeCallToAction.
 */
package com.cysanix.football.burnley.bridge.mappers

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.getContentBlocks
import com.cysanix.football.burnley.bridge.entities.BridgeCallToAction
import com.cysanix.football.burnley.bridge.entities.BridgeItem
import com.cysanix.football.burnley.bridge.models.BridgeCallToActionCCB
import com.cysanix.football.burnley.bridge.models.BridgeHomeFeatureCCB
import com.cysanix.football.burnley.bridge.models.BridgeMatchTicketCCB
import com.cysanix.football.burnley.bridge.models.BridgeShopCCB
import com.cysanix.football.burnley.bridge.models.BridgeShopOnSale

object BridgeCCBItemsMapper {

    /**
     * A match ticket takes its match id from the first linked id's source system id, falling back
     * to an empty string when any step of that chain is null or the list is empty. onSale is true
     * only for BridgeShopOnSale.YES. Custom content of any type not matched below is dropped.
     */
    fun mapContentBlocks(article: Article): List<BridgeItem> {
        // mapNotNull removes each block whose branch yields null, so the result can be shorter
        // than the block list, while surviving blocks keep their order.
        return getContentBlocks(article.blocks).mapNotNull { block ->
            when (block) {
                is ContentBlock.CustomContentBlock -> when (val content = block.customContent) {
                    is BridgeHomeFeatureCCB.Content -> {
                        // A home feature with no feature set is skipped; the labelled return exits
                        // only this block's lambda call, not the whole method.
                        val feature = content.feature ?: return@mapNotNull null
                        BridgeItem.Feature(feature)
                    }

                    is BridgeShopCCB.Content -> BridgeItem.ShopItem(
                        buttonTitle = content.buyNowButton.title,
                        buttonUrl = content.buyNowButton.link,
                        category = content.category,
                        currentPrice = content.currentPrice,
                        onSale = content.onSale == BridgeShopOnSale.YES,
                        previousPrice = content.previousPrice,
                        imageUrl = content.image.image,
                        name = content.name
                    )

                    is BridgeMatchTicketCCB.Content -> BridgeItem.MatchTicketItem(
                        matchId = content.linkedIds?.linkedIds?.firstOrNull()?.sourceSystemId
                            ?: "",
                        buyTicketUrl = content.ticketUrl,
                    )

                    is BridgeCallToActionCCB.Content ->
                        BridgeItem.Block(block)
                    else -> null
                }

                else -> BridgeItem.Block(block)
            }
        }
    }

    /**
     * The displayed title comes from the block's own title, while the button's title and link come
     * from its cta button.
     */
    fun mapCallToAction(content: BridgeCallToActionCCB.Content): BridgeCallToAction {
        return BridgeCallToAction(
            buttonTitle = content.cta.title,
            buttonUrl = content.cta.link,
            imageUrl = content.image.image,
            iconUrl = content.icon.image,
            title = content.title
        )
    }
}
