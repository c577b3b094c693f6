package com.cysanix.bridge.core.data

/**
 * Wraps a single answer id and carries no other poll data.
 */
class BridgeApiPollAnswer(val answerId: String)
