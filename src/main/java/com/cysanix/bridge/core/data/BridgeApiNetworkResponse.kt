/*
 * Generic envelope pairing a decoded payload with a status string.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable
import com.cysanix.bridge.core.domain.models.BridgeNetworkResponse

/**
 * Decoding needs the serializer for T, so callers build this class's serializer from the payload's
 * serializer.
 */
@Serializable
class BridgeApiNetworkResponse<T> (
        override val data: T,
        override val status: String
) : BridgeNetworkResponse<T>
