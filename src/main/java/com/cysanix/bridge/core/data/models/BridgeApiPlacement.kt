package com.cysanix.bridge.core.data.models

import kotlinx.serialization.Serializable

/** A promoted content slot; it is empty while no campaign runs in it. */
@Serializable
class BridgeApiPlacement(val id: String, val campaign: BridgeApiCampaign? = null)
