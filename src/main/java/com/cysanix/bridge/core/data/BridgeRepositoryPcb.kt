/*
 * Maps one campaign to a content block, passes it through processBlocks, records the campaign and
 * its block impressions, then returns the first processed block or null.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiCampaign
import com.cysanix.bridge.core.domain.mappers.CampaignMapper
import com.cysanix.bridge.core.domain.models.ContentBlock
import java.util.Locale

internal suspend fun BridgeRepository.pcb(
    campaign: BridgeApiCampaign,
    clientId: String,
    authToken: String?,
    locale: Locale
): ContentBlock? {
    val pcb = CampaignMapper.map(
        campaign = campaign,
        clientId = clientId
    )

    // listOfNotNull gives an empty list if the mapper returned null, so processBlocks receives
    // zero or one block.
    val pcbBlocks = pcb.let {
        processBlocks(
            blocks = listOfNotNull(it),
            clientId = clientId,
            authToken = authToken,
            locale = locale
        )
    }

    trackPCB(campaign)
    trackBlockImpressions(pcbBlocks, campaign.campaignMetadata.id)
    // Tracking has already run by this point, even when processing left no block.
    return pcbBlocks.firstOrNull()
}
