package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeNetworkResponse

internal class BridgeApiNetworkResponse<T> (
        override val data: T,
        override val status: String
) : BridgeNetworkResponse<T>
