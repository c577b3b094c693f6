package com.cysanix.notification.tags.core.domain.models

/** A tag of this device as the app reads it: a tag whose value is not a boolean has a null value. */
data class Tag(val name: String, val value: Boolean?)
