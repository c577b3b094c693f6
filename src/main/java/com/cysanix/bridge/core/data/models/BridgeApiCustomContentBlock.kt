package com.cysanix.bridge.core.data.models

/**
 * A block of one of the app's own content types: each subclass is registered by its component
 * under its `customContentType` and carries the decoded payload.
 */
abstract class BridgeApiCustomContentBlock<T> : BridgeApiContentBlock() {
    abstract override val id: String
    abstract val customContent: T
}
