/*
 * Models settings-screen rows as a closed set of items: web links, which always show an icon, and
 * navigation rows carrying a MainNavigationEvent. Style puts each row in the auth, settings or
 * misc group.
 */
package com.cysanix.football.burnley.settings

import androidx.compose.runtime.Immutable
import com.cysanix.football.burnley.navigation.MainNavigationEvent

@Immutable
sealed class SettingsItem(
    open val text: Int,
    open val style: Style,
    open val showIcon: Boolean
) {
    data class WebLink(
        override val text: Int,
        val url: Int,
        val trackingName: String,
        override val style: Style,
    ) : SettingsItem(text, style, showIcon = true)

    data class Navigation(
        override val text: Int,
        val navigationEvent: MainNavigationEvent,
        override val style: Style,
        override val showIcon: Boolean = false,
        val isLastInSection: Boolean = false,
    ) : SettingsItem(text, style, showIcon)

    enum class Style {
        AUTH,
        SETTINGS,
        MISC
    }
}
