package com.cysanix.tracker2.models

/** Which push provider this device is registered with, and under which id. */
data class PushNotificationProviderInfo(val id: String, val provider: String)
