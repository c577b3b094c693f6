/*
 * Request body carrying only the id of the chosen answer.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable

@Serializable
class BridgeApiPollAnswer(val answerId: String)
