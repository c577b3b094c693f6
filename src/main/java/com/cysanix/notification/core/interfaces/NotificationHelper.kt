/*
 * Contract that a notification provider implements: setup with an optional completion callback,
 * subscription control and status, user-change and consent hooks, and handlers for deep and web
 * links.
 */
package com.cysanix.notification.core.interfaces

import com.cysanix.notification.core.models.DeepLink

interface NotificationHelper {

    fun setup(onInitialisedCallback: (() -> Unit)? = null)

    fun enableNotifications()

    fun disableNotifications()

    fun isSubscribed(): Boolean

    fun addOnUserChangedCallback(callback: (id: String) -> Unit)

    fun setUserConsent(consentGiven: Boolean)

    fun registerDeepLinkHandler(handler: (DeepLink) -> Boolean)

    fun registerWebLink(action: (String) -> Unit)
}
