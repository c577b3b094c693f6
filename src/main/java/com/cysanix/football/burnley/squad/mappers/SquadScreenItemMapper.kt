/*
 * Builds squad-list entries from player-profile articles. mapArticle takes the first custom block
 * holding BridgePlayerProfileCCB.Content and the first hero block. It hands the profile content,
 * the article id and the hero image URL to mapPlayerProfile, which picks the NewDesign or Legacy
 * entry by style.
 */
package com.cysanix.football.burnley.squad.mappers

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.bridge.models.BridgePlayerProfileCCB
import com.cysanix.football.burnley.bridge.models.BridgePlayerStyle
import com.cysanix.football.burnley.squad.entities.SquadScreenItem

object SquadScreenItemMapper {
    /**
     * Returns null when the article has no profile block. The article id is copied onto the entry
     * as bridgeArticleId.
     */
    fun mapArticle(
        article: Article,
    ): SquadScreenItem.SquadItem? =
        article.blocks.filterIsInstance<ContentBlock.CustomContentBlock>()
            .firstOrNull { it.customContent is BridgePlayerProfileCCB.Content }.let { playerProfileCCB ->
                val heroBlock = article.blocks.filterIsInstance<ContentBlock.HeroBlock>().firstOrNull()

                (playerProfileCCB?.customContent as? BridgePlayerProfileCCB.Content)?.let { ccb ->
                    mapPlayerProfile(
                        ccb,
                        article.articleId,
                        heroBlock?.imageUrl,
                    )
                }
            }


    /**
     * NewDesign takes its headshot from the article's hero image, while Legacy uses the profile's
     * own headshot. Only Legacy carries the captain flag. toBoolean() is true only for YES, so any
     * other value, or none, shows as false.
     */
    fun mapPlayerProfile(
        playerProfile: BridgePlayerProfileCCB.Content,
        bridgeArticleId: String,
        listImageUrl: String?,
    ): SquadScreenItem.SquadItem = if (playerProfile.style == BridgePlayerStyle.NEW) {
        SquadScreenItem.SquadItem.NewDesign(
            firstName = playerProfile.firstName,
            lastName = playerProfile.lastName,
            shirtNumber = playerProfile.shirtNumber,
            position = playerProfile.position.toPosition(),
            imageUrl = listImageUrl,
            isOnLoan = playerProfile.isPlayerOnLoan.toBoolean(),
            bridgeArticleId = bridgeArticleId,
        )
    } else {
        SquadScreenItem.SquadItem.Legacy(
            firstName = playerProfile.firstName,
            lastName = playerProfile.lastName,
            shirtNumber = playerProfile.shirtNumber,
            position = playerProfile.position.toPosition(),
            imageUrl = playerProfile.headshot?.image,
            isCaptain = playerProfile.isPlayerTheCaptain.toBoolean(),
            isOnLoan = playerProfile.isPlayerOnLoan.toBoolean(),
            bridgeArticleId = bridgeArticleId,
        )
    }
}
