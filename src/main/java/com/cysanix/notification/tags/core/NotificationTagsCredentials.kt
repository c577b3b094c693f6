package com.cysanix.notification.tags.core

/** Who the tags server stores the device for; sent as headers by [CredentialsInterceptor]. */
data class NotificationTagsCredentials(val apiKey: String, val realm: String, val app: String)
