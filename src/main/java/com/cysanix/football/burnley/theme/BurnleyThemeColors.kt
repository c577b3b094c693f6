/*
 * Holds one colour palette as fifteen observable properties. Each property is backed by Compose
 * snapshot state, and its setter is private, so update is the only way to change it after
 * construction. update writes every value from another instance into this one. Because
 * mutableStateOf compares by equality, only readers of values that actually change are
 * invalidated. copy builds a separate instance holding the current values, so a later update on
 * either instance leaves the other unchanged.
 */
package com.cysanix.football.burnley.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class BurnleyThemeColors(
    ripple: Color,

    background: Color,
    surface: Color,
    surfaceVariant: Color,

    typePrimary: Color,
    typeSecondary: Color,

    divider: Color,
    icon: Color,
    cta: Color,
    onCta: Color,

    brandPrimary: Color,
    onBrandPrimary: Color,

    brandSecondary: Color,
    onBrandSecondary: Color,

    brandGradient: Brush
) {
    /**
     * Inside these initializers the constructor parameter shadows the property of the same name,
     * so each state starts from the value passed in.
     */
    var ripple by mutableStateOf(ripple)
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
    var cta by mutableStateOf(cta)
        private set
    var onCta by mutableStateOf(onCta)
        private set

    var brandPrimary by mutableStateOf(brandPrimary)
        private set
    var onBrandPrimary by mutableStateOf(onBrandPrimary)
        private set

    var brandSecondary by mutableStateOf(brandSecondary)
        private set
    var onBrandSecondary by mutableStateOf(onBrandSecondary)
        private set

    var brandGradient by mutableStateOf(brandGradient)
        private set

    /**
     * The instance keeps its identity: whoever holds it, such as a composition local, sees the new
     * values without having to provide a new object.
     */
    fun update(newColors: BurnleyThemeColors) {
        ripple = newColors.ripple

        background = newColors.background
        surface = newColors.surface
        surface = newColors.surface
        surfaceVariant = newColors.surfaceVariant

        typePrimary = newColors.typePrimary
        typeSecondary = newColors.typeSecondary

        divider = newColors.divider
        icon = newColors.icon
        cta = newColors.cta
        onCta = newColors.onCta

        brandPrimary = newColors.brandPrimary
        onBrandPrimary = newColors.onBrandPrimary

        brandSecondary = newColors.brandSecondary
        onBrandSecondary = newColors.onBrandSecondary

        brandGradient = newColors.brandGradient
    }

    /**
     * The Color values are copied, while brandGradient passes the same Brush object to the new
     * instance.
     */
    fun copy(): BurnleyThemeColors {
        return BurnleyThemeColors(
            ripple = ripple,

            background = background,
            surface = surface,
            surfaceVariant = surfaceVariant,

            typePrimary = typePrimary,
            typeSecondary = typeSecondary,

            divider = divider,
            icon = icon,
            cta = cta,
            onCta = onCta,

            brandPrimary = brandPrimary,
            onBrandPrimary = onBrandPrimary,

            brandSecondary = brandSecondary,
            onBrandSecondary = onBrandSecondary,

            brandGradient = brandGradient
        )
    }
}
