/*
 * Models the entries of the More menu as a closed hierarchy of tappable links, spacers and a
 * social-links row.
 */
package com.cysanix.football.burnley.menu

import com.cysanix.football.burnley.navigation.NavigationEvent

sealed interface MenuItem {
    /**
     * Text is a string resource identifier, and type selects PRIMARY or SECONDARY styling; both
     * subclasses default to PRIMARY.
     */
    sealed class Link(
        open val text: Int,
        open val type: Type
    ) : MenuItem {

        data class Navigation(
            override val text: Int,
            override val type: Type = Type.PRIMARY,
            val navigationEvent: NavigationEvent
        ) : Link(text, type)

        data class Web(
            override val text: Int,
            override val type: Type = Type.PRIMARY,
            val url: Int,
            val trackingName: String
        ) : Link(text, type)

        enum class Type {
            PRIMARY,
            SECONDARY
        }
    }

    data object Space : MenuItem

    data object SocialLinks : MenuItem
}
