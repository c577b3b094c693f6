package com.cysanix.bridge.core.data.models

import kotlinx.serialization.Serializable

/** A CMS form: the link to fill it in, and whether it is open now. */
@Serializable
class BridgeApiForm(
    val id: String,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val status: String? = null,
)
