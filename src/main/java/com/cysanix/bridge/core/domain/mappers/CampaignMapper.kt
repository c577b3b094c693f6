/*
 * Turns one API campaign into the block it promotes, reusing ContentBlockMapper so promoted blocks
 * match article blocks. A custom campaign hands over its first child as it stands. Any other
 * campaign is copied field by field into a standard content block first.
 */
package com.cysanix.bridge.core.domain.mappers

import com.cysanix.bridge.core.data.models.BridgeApiCampaign
import com.cysanix.bridge.core.data.models.BridgeApiStandardContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.ContentBlock

/** A promoted content block (campaign): drawn like the block it promotes. */
object CampaignMapper {

    /**
     * Returns null when the campaign's type has no mapping, for example SPONSOR, HERO, UNKNOWN or
     * a missing contentType, since these fall to the else branch of mapStandard.
     */
    fun map(campaign: BridgeApiCampaign, clientId: String): ContentBlock? {
        // A custom promoted block carries the app's own block as its only child.
        if (campaign.contentType == BridgeContentType.CUSTOM) {
            // Null or empty children give null; any children after the first are ignored.
            return campaign.children?.firstOrNull()?.let { ContentBlockMapper.map(it, clientId) }
        }
        // The block takes the campaign metadata's id, so the promoted block's id is the campaign's
        // id. Fields a campaign lacks are null, isHtml defaults to false and appearance to an
        // empty map.
        val block = BridgeApiStandardContentBlock(
            id = campaign.campaignMetadata.id,
            title = campaign.title,
            text = campaign.text,
            contentType = campaign.contentType,
            content = campaign.content,
            author = campaign.author,
            image = campaign.image,
            link = campaign.link,
            children = campaign.children,
            imageThumbnail = null,
            videoThumbnail = campaign.videoThumbnail,
            isWhiteList = null,
            sourceSystem = campaign.sourceSystem,
            sourceSystemId = campaign.sourceSystemId,
            isHtml = campaign.isHtml ?: false,
            metadata = null,
            summary = null,
            appearance = campaign.appearance.orEmpty(),
            articleIds = campaign.articleIds,
            categoryIds = campaign.categoryIds,
            linkedIds = campaign.linkedIds,
            tags = campaign.tags,
            pollId = campaign.pollId,
            openInNewTab = null,
        )
        return ContentBlockMapper.map(block, clientId)
    }
}
