/*
 * Adapts the OneSignal SDK to NotificationHelper. The constructor initialises the SDK and attaches
 * a click listener and a user-state observer. Both the constructor and each user change send the
 * OneSignal id to ICTracker and tag the user with the device id. Each notification click is
 * tracked first. It is then offered to the deep-link handler and, if that handler declines, passed
 * to the web-link handler. Handlers are plain fields that the register methods overwrite, so
 * clicks that arrive before registration use the defaults.
 */
package com.cysanix.notification.helper.onesignal

import android.content.Context

import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.Installation
import com.cysanix.analytics.core.domain.models.DeepLinkAnalyticsEvent
import com.cysanix.analytics.core.trackDeepLinkClickEvent
import com.cysanix.analytics.core.trackNotificationOpenedEvent
import com.cysanix.analytics.core.domain.models.PushAnalyticsEvent
import com.cysanix.notification.core.interfaces.NotificationHelper
import com.cysanix.notification.core.models.DeepLink
import com.cysanix.tracker2.ICTracker
import com.cysanix.tracker2.models.PushNotificationProviderInfo
import com.cysanix.tracker2.models.TrackingEvent
import com.onesignal.OneSignal
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.user.state.IUserStateObserver
import com.onesignal.user.state.UserChangedState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OneSignalHelper constructor(
    appContext: Context,
    appId: String,
    consentRequired: Boolean,
    private val dispatchers: CoroutineDispatchers
) : NotificationHelper {

    /**
     * Computed once, from the app's files directory, during construction. It is sent as a user tag
     * on every trackData call.
     */
    private val deviceId: String = Installation.id(appContext.filesDir)

    private var onUserChangedCallback: ((id: String) -> Unit)? = null
    /**
     * The default declines every deep link, so until a handler is registered, clicks fall through
     * to the web-link handler.
     */
    private var deepLinkHandler: ((DeepLink) -> Boolean) = { false }
    private var webLinkHandler: ((String) -> Unit)? = null

    /**
     * SupervisorJob keeps one failed analytics launch from cancelling the rest of the scope. Each
     * launch switches to dispatchers.default.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatchers.main)

    init {
        OneSignal.consentRequired = consentRequired
        OneSignal.initWithContext(appContext, appId)

        OneSignal.Notifications.addClickListener(object : INotificationClickListener {
            override fun onClick(event: INotificationClickEvent) {
                handleNotification(event)
            }
        })

        OneSignal.User.addObserver(object : IUserStateObserver {
            override fun onUserStateChange(state: UserChangedState) {
                // The observer reports only later changes; a callback registered after a change
                // does not see it, apart from the immediate call in addOnUserChangedCallback.
                onUserChangedCallback?.invoke(OneSignal.User.onesignalId)
                trackData(OneSignal.User.onesignalId)
            }
        })

        // Reports the id present at construction, because the observer fires only on later
        // changes.
        trackData(OneSignal.User.onesignalId)
    }

    override fun isSubscribed(): Boolean = OneSignal.User.pushSubscription.optedIn

    override fun addOnUserChangedCallback(callback: (id: String) -> Unit) {
        // The callback is invoked at once with the current id, so the caller does not wait for a
        // change. It then replaces any earlier callback.
        callback(OneSignal.User.onesignalId)
        this@OneSignalHelper.onUserChangedCallback = callback
    }

    private fun trackData(oneSignalId: String) {
        OneSignal.User.addTag("belralin_device_uuid", deviceId)

        ICTracker.setPushNotificationProviderInfo(
            PushNotificationProviderInfo(
                oneSignalId,
                "onesignal"
            )
        )
    }

    /**
     * The SDK is already initialised in the constructor, so the callback runs synchronously, and
     * ICNotifications marks itself initialised before its init returns.
     */
    override fun setup(onInitialisedCallback: (() -> Unit)?) {
        onInitialisedCallback?.invoke()
    }

    override fun enableNotifications() {
        OneSignal.User.pushSubscription.optIn()
    }

    override fun disableNotifications() {
        OneSignal.User.pushSubscription.optOut()
    }

    override fun setUserConsent(consentGiven: Boolean) {
        OneSignal.consentGiven = consentGiven
    }

    private fun handleNotification(event: INotificationClickEvent) {
        trackNotificationOpened(event.notification)

        // Deep link comes from additionalData; the web link is the "url" value,
        // or the launch URL without additionalData, used only if non-empty
        val deepLink = DeepLink
            .parseAppDeepLink(event.notification.additionalData?.optString("deepLink"))
        val webLink = (event.notification.additionalData?.optString("url")
            ?: event.notification.launchURL)
            ?.takeIf { it.isNotEmpty() }
        var linkHandled = false
        // A deep link is tracked only when the handler returns true. If the handler returns false
        // for a parsed link, any web link still goes to webLinkHandler.
        if (deepLink != null && deepLinkHandler(deepLink)) {
            trackDeepLinkClick(deepLink, event.notification)
            linkHandled = true
        }
        // With no web-link handler registered, the web link is dropped.
        if (!linkHandled && webLink != null) {
            webLinkHandler?.invoke(webLink)
        }
    }

    private fun trackNotificationOpened(notification: INotification) {
        // Falls back to the Android notification id as text when OneSignal gives none. The same id
        // keys both the tracker event and the analytics event.
        val id = notification.notificationId ?: notification.androidNotificationId.toString()
        val event = TrackingEvent.PushNotification(
            id,
            notification.title ?: "",
            notification.body ?: "",
            notification.launchURL,
        )
        ICTracker.trackingEventBus.sendTrackingEvent(event)

        val analyticsEvent = PushAnalyticsEvent(id)
        // The tracker event above is sent synchronously. The analytics call runs on a coroutine,
        // so click handling does not wait for it.
        coroutineScope.launch(dispatchers.default) { trackNotificationOpenedEvent(analyticsEvent) }
    }

    private fun trackDeepLinkClick(deepLink: DeepLink.AppDeepLink, notification: INotification) {
        val id = notification.notificationId ?: notification.androidNotificationId.toString()
        val analyticsEvent = DeepLinkAnalyticsEvent(id, deepLink.string)
        coroutineScope.launch(dispatchers.default) { trackDeepLinkClickEvent(analyticsEvent) }
    }

    /**
     * Only one handler is kept; each call replaces the previous one.
     */
    override fun registerDeepLinkHandler(handler: (DeepLink) -> Boolean) {
        this.deepLinkHandler = handler
    }

    override fun registerWebLink(action: (String) -> Unit) {
        this.webLinkHandler = action
    }
}
