/*
 * Follows the campaign flow but starts from a placement: returns null when the placement has no
 * campaign, otherwise maps, processes and tracks that campaign.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiPlacement
import com.cysanix.bridge.core.domain.mappers.CampaignMapper
import com.cysanix.bridge.core.domain.models.ContentBlock
import java.util.Locale

internal suspend fun BridgeRepository.pcbByPlacement(
    placement: BridgeApiPlacement,
    clientId: String,
    authToken: String?,
    locale: Locale
): ContentBlock? {
    return placement.campaign?.let { campaign ->
        val pcb = CampaignMapper.map(
            campaign = campaign,
            clientId = clientId
        )

        val pcbBlocks = pcb.let {
            processBlocks(
                blocks = listOfNotNull(it),
                clientId = clientId,
                authToken = authToken,
                locale = locale
            )
        }

        // Tracking receives the whole placement, while impressions are keyed by the campaign's
        // metadata id.
        trackPCB(placement)
        trackBlockImpressions(pcbBlocks, campaign.campaignMetadata.id)
        // The first processed block becomes the value of the let, so the result is null if
        // processing produced nothing.
        return@let pcbBlocks.firstOrNull()
    }
}
