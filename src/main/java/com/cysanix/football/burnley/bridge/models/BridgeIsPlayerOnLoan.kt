/*
 * Yes/no loan flag that uses its own serializer instead of the default enum handling.
 */
package com.cysanix.football.burnley.bridge.models

import kotlinx.serialization.Serializable

@Serializable(BridgeIsPlayerOnLoanTypeSerializer::class)
enum class BridgeIsPlayerOnLoan {
    YES,
    NO
}
