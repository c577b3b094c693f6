/*
 * Holds fixed composable lambdas that each draw one layout from this package with sample
 * arguments: loyalty points card, membership header, account item, info row and icon button.
 * Lambdas typed on TicketingThemeScope pass their receiver on as `this`, so they can only run
 * where that scope is supplied. In the icon button object, lambda_1 and lambda_3 build the arrow
 * icon, and lambda_2 and lambda_4 hand it to TicketingIconButton as its content.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope
import com.cysanix.ticketing.ui.theme.defaultTicketingThemeColors
import com.cysanix.ticketing.ui.theme.defaultTicketingTypography

// Preview content rendered inside TicketingTheme.
object `ComposableSingletons$LoyaltyCardLayoutKt` {
    /**
     * The amount is passed as the string "2345", not as a number, and the theme scope goes on
     * through `this`.
     */
    internal val lambda_1: @Composable TicketingThemeScope.() -> Unit = {
        LoyaltyPointsCardLayout(Modifier.padding(16.dp), this, amount = "2345")
    }
}

/**
 * The text is centred vertically with RowScope.align, so it needs a Row as its parent.
 */
object `ComposableSingletons$TicketLayoutKt` {
    // Placeholder shown where the animation belongs.
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text("LOTTIE GOES HERE", Modifier.align(Alignment.CenterVertically))
    }
}

object `ComposableSingletons$MembershipLayoutKt` {
    /**
     * Empty content, so the column adds nothing.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {}
}

object `ComposableSingletons$MembershipHeaderLayoutKt` {
    /**
     * Typography and both colours come from the default theme objects, not from
     * TicketingTheme.colors as the icon lambdas do.
     */
    internal val lambda_1: @Composable TicketingThemeScope.() -> Unit = {
        MembershipHeaderLayout(
            Modifier.fillMaxWidth(),
            "Junior Gold Standard Membership",
            this,
            defaultTicketingTypography.headline,
            defaultTicketingThemeColors.onPrimary,
            defaultTicketingThemeColors.primary
        )
    }
}

object `ComposableSingletons$AccountItemLayoutKt` {
    /**
     * The onClick lambda is a no-op, so tapping the item does nothing.
     */
    internal val lambda_1: @Composable TicketingThemeScope.() -> Unit = {
        AccountItemLayout(Modifier.fillMaxWidth(), this, text = "something@something.com", onClick = {})
    }
}

object `ComposableSingletons$InfoLayoutKt` {
    internal val lambda_1: @Composable TicketingThemeScope.() -> Unit = {
        InfoLayout(scope = this, text = "Text", label = "Label", showDivider = false)
    }

    /**
     * Differs from lambda_1 only in showDivider, so the layout with and without its divider can be
     * compared.
     */
    internal val lambda_2: @Composable TicketingThemeScope.() -> Unit = {
        InfoLayout(scope = this, text = "Text", label = "Label", showDivider = true)
    }
}

object `ComposableSingletons$TicketingIconButtonKt` {
    /**
     * The tint reads TicketingTheme.colors, so this must run inside the theme, and the null
     * contentDescription gives the icon no accessibility label.
     */
    internal val lambda_1: @Composable BoxScope.() -> Unit = {
        Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null, tint = TicketingTheme.colors.onPrimary)
    }

    /**
     * Leaves enabled at its default, unlike lambda_4.
     */
    internal val lambda_2: @Composable TicketingThemeScope.() -> Unit = {
        TicketingIconButton(content = lambda_1, onClick = {})
    }

    internal val lambda_3: @Composable BoxScope.() -> Unit = {
        Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null, tint = TicketingTheme.colors.onPrimary)
    }

    /**
     * Passes enabled = false to show the disabled button, with the same icon as lambda_2.
     */
    internal val lambda_4: @Composable TicketingThemeScope.() -> Unit = {
        TicketingIconButton(content = lambda_3, onClick = {}, enabled = false)
    }
}
