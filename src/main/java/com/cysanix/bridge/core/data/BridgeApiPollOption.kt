/*
 * Serializable poll option implementing BridgePollOption; its vote count, selected flag and
 * optional post-vote message travel with it.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName
import com.cysanix.bridge.core.domain.models.BridgePollOption

/**
 * The payload key imageURL maps to imageUrl under both kotlinx serialization and Gson.
 */
@Serializable
class BridgeApiPollOption(
    override val label: String?,
    override val teamName: String?,
    override val uiIndex: Int,
    @SerialName("imageURL") @SerializedName("imageURL") override val imageUrl: String?,
    override val postVoteMessage: BridgeApiPollMessage?,
    override val votes: Int,
    override val id: String,
    override val selected: Boolean,
    override val videoType: String?,
    override val videoId: String?
) : BridgePollOption
