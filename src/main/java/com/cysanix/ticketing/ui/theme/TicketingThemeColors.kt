/*
 * Holds the color palette as Compose snapshot state so one instance can be mutated in place.
 * Readers can see every property, but only update can write them. ProvideTicketingThemeColors
 * remembers a copy and calls update with the caller's palette each composition.
 */
package com.cysanix.ticketing.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class TicketingThemeColors(
    primary: Color,
    onPrimary: Color,
    secondary: Color,
    onSecondary: Color,
    background: Color,
    surface: Color,
    surfaceVariant: Color,
    typePrimary: Color,
    typeSecondary: Color,
    divider: Color,
    icon: Color,
) {
    /**
     * Each color is backed by mutableStateOf, so reading it during composition subscribes the
     * reader to later writes from update.
     */
    var primary by mutableStateOf(primary)
        private set
    var onPrimary by mutableStateOf(onPrimary)
        private set
    var secondary by mutableStateOf(secondary)
        private set
    var onSecondary by mutableStateOf(onSecondary)
        private set
    var background by mutableStateOf(background)
        private set
    var surface by mutableStateOf(surface)
        private set
    var surfaceVariant by mutableStateOf(surfaceVariant)
        private set
    var typePrimary by mutableStateOf(typePrimary)
        private set
    var typeSecondary by mutableStateOf(typeSecondary)
        private set
    var divider by mutableStateOf(divider)
        private set
    var icon by mutableStateOf(icon)
        private set

    /**
     * Assigns all eleven colors. Writing a value equal to the current one does not invalidate
     * readers under the default structural equality policy.
     */
    fun update(newColors: TicketingThemeColors) {
        primary = newColors.primary
        onPrimary = newColors.onPrimary
        secondary = newColors.secondary
        onSecondary = newColors.onSecondary
        background = newColors.background
        surface = newColors.surface
        surfaceVariant = newColors.surfaceVariant
        typePrimary = newColors.typePrimary
        typeSecondary = newColors.typeSecondary
        divider = newColors.divider
        icon = newColors.icon
    }

    /**
     * Builds an instance with fresh state objects holding the current values, so updating the copy
     * leaves the source unchanged.
     */
    fun copy() = TicketingThemeColors(
        primary,
        onPrimary,
        secondary,
        onSecondary,
        background,
        surface,
        surfaceVariant,
        typePrimary,
        typeSecondary,
        divider,
        icon
    )
}
