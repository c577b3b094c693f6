package com.cysanix.notification.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.cysanix.notification.core.exceptions.NotificationsNotInitialisedException
import com.cysanix.notification.core.interfaces.NotificationHelper
import com.cysanix.notification.core.models.DeepLink

/**
 * Notification functionality singleton
 */
object ICNotifications {

    /**
     * Changing this file name leaves tags stored under the old name unreadable.
     */
    private const val PREFS = "NOTIFICATIONS_PREFS"

    /**
     * Shared preferences key under which the app tags are stored
     */
    const val APP_TAGS = "app_tags"

    /**
     * Component to help handle the implementation of a specific notification provider
     */
    private lateinit var notificationHelper: NotificationHelper

    /**
     * For specifying a parameter in the app deep link to help identify the links from ICNotifications
     */
    lateinit var deeplinkIdentifier: String

    /**
     * Shared preferences for ICNotifications
     * Use this for any saving or reading values
     */
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Whether ICNotifications has already been initialised
     */
    internal var hasBeenInitialised = false

    /**
     * @return Current subscription status
     */
    fun isSubscribed(): Boolean {
        // Not guarded by applyPreconditions: before init this throws the lateinit access error
        // rather than NotificationsNotInitialisedException.
        return notificationHelper.isSubscribed()
    }

    /**
     * Initialise the library
     * @param application Application context
     * @param deeplinkIdentifier For specifying a parameter in the app deep link to help identify the links from ICNotifications
     * @param helper Implementation of a specific notification provider
     * @param onInitialisedCallback Called when library has been initialised.
     */
    fun init(application: Application, deeplinkIdentifier: String, helper: NotificationHelper, onInitialisedCallback: (() -> Unit)? = null) {
        // All fields are assigned before setup, because a helper may invoke the callback
        // synchronously, as OneSignalHelper does.
        this.sharedPrefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        this.deeplinkIdentifier = deeplinkIdentifier
        this.notificationHelper = helper
        // Only the helper's callback marks the library initialised; until it runs, guarded calls
        // throw.
        this.notificationHelper.setup {
            hasBeenInitialised = true
            onInitialisedCallback?.invoke()
        }
    }

    /**
     * Also unguarded; the callback is passed straight to the helper.
     */
    fun addOnUserChangedCallback(callback: (id: String) -> Unit) {
        this.notificationHelper.addOnUserChangedCallback(callback)
    }

    /**
     * Enable or disable notifications, should be used to reflect user settings
     * @param enabled enable or disable notifications
     */
    fun enableNotifications(enabled: Boolean) = applyPreconditions {
        if (enabled) {
            notificationHelper.enableNotifications()
        } else {
            notificationHelper.disableNotifications()
        }
    }

    /**
     * Register a deep link handler for responding to notification clicks that are for your app and include a deep link
     * Return false from the handler to handle the link as normal through an Intent Filter in your AndroidManifest.xml
     *
     * @param handler Handle a deep link, return true if the app has handled the deep link
     */
    fun registerDeepLinkHandler(handler: (DeepLink) -> Boolean) = applyPreconditions {
        notificationHelper.registerDeepLinkHandler(handler)
    }

    /**
     * Registers a handler for handling a web URL
     *
     * @param action Action to take place when app receives a web link
     */
    fun registerWebLink(action: (String) -> Unit) = applyPreconditions {
        notificationHelper.registerWebLink(action)
    }

    /**
     * Stored as key:value pairs joined by '|', e.g. {team=1, lang=en} becomes "team:1|lang:en".
     * Keys and values must not contain ':' or '|'.
     */
    private fun saveTagsToSharedPrefs(currentTags: Map<String, String?>) {
        sharedPrefs.edit().putString(
            APP_TAGS,
            currentTags.map {
                "${it.key}:${it.value}"
            }.joinToString(
                separator = "|"
            )
        ).apply()
    }

    /**
     * An absent preference gives an empty map; a pair without ':' maps its key to null, and a
     * repeated key keeps its last value.
     */
    private fun currentTagsInSharedPrefs(): MutableMap<String, String?> {
        return sharedPrefs.getString(APP_TAGS, null)?.split("|")?.map {
            it.split(":").let {
                it[0] to it.getOrNull(1)
            }
        }?.toMap()?.toMutableMap() ?: mutableMapOf()
    }

    /**
     * Merges: given keys are overwritten, all other stored tags are kept.
     */
    private fun addTagToSharedPrefs(tags: Map<String, String?>) {
        val currentTags = currentTagsInSharedPrefs()

        for ((key, value) in tags) {
            currentTags[key] = value
        }

        saveTagsToSharedPrefs(currentTags)
    }

    /**
     * Keys not stored are ignored; the whole set is rewritten either way.
     */
    private fun removeTagFromSharedPrefs(tags: List<String>) {
        val currentTags = currentTagsInSharedPrefs()
        for (tag in tags) {
            currentTags.remove(tag)
        }
        saveTagsToSharedPrefs(currentTags)
    }

    /**
     * Throws before running func, so no helper call happens uninitialised.
     */
    private fun applyPreconditions(func: () -> Unit) {
        if (!hasBeenInitialised) {
            throw NotificationsNotInitialisedException()
        }
        func()
    }
}
