/*
 * Serializable data holder that implements the BridgePoll domain interface, so a parsed poll
 * payload can be passed anywhere a BridgePoll is expected. Its options, UI config and hero media
 * use the matching BridgeApi types, so the whole nested tree can be deserialized.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName
import com.cysanix.bridge.core.domain.models.BridgePoll
import com.cysanix.bridge.core.domain.models.BridgePollType

/**
 * Both the kotlinx and Gson annotations map the payload key sponsorImageURL to sponsorImageUrl, so
 * either parser fills the same property.
 */
@Serializable
class BridgeApiPoll(
    override val showNumberOfVotes: Boolean,
    override val label: String?,
    override val options: List<BridgeApiPollOption>,
    override val sourceId: String?,
    override val videoId: String?,
    override val videoType: String?,
    override val uiConfig: BridgeApiPollUiConfig,
    override val heroMedia: BridgeApiHeroMedia?,
    override val votes: Int,
    override val publishDate: String,
    override val bannerImageURL: String?,
    override val validFrom: String,
    override val validTo: String,
    override val linkedIds: List<BridgeApiSource>?,
    override val publishResultDate: String?,
    override val shareable: Boolean,
    override val id: String,
    override val type: BridgePollType,
    @SerialName("sponsorImageURL") @SerializedName("sponsorImageURL") override val sponsorImageUrl: String?
) : BridgePoll
