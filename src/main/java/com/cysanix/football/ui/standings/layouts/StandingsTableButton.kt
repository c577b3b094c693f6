/*
 * Draws a clickable, shape-clipped box whose colours and opacity animate between selected,
 * unselected and disabled looks taken from a StandingsTableButtonStyle. The selected flag picks
 * the target content, background and border colours, and the enabled flag picks full or reduced
 * opacity. The animated content colour reaches the slot content through LocalContentColor. A
 * preview shows the three states side by side, and three padded text content lambdas end the file.
 */
package com.cysanix.football.ui.standings.layouts

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun StandingsTableButton(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    style: StandingsTableButtonStyle,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Each colour animates from its current value toward the new target when selected flips,
    // instead of switching at once.
    val animatedContentColor by animateColorAsState(
        if (selected) style.selectedContentColor else style.contentColor
    )
    val animatedBackgroundColor by animateColorAsState(
        if (selected) style.selectedBackgroundColor else style.backgroundColor
    )
    // A selected button's border blends into its background
    val animatedBorderColor by animateColorAsState(
        if (selected) style.selectedBackgroundColor else style.borderColor
    )
    // A disabled button fades toward style.disabledAlpha over the animation, while clickable stops
    // taking clicks at once because it reads enabled directly.
    val animatedAlpha by animateFloatAsState(
        if (enabled) 1f else style.disabledAlpha
    )

    // Text and other components in the slot that read LocalContentColor follow the animated
    // content colour without being passed it.
    CompositionLocalProvider(
        LocalContentColor provides animatedContentColor
    ) {
        // The 48 dp minimum keeps small content large enough to tap. Clip comes before background,
        // border and clickable, so the fill and the click indication stay inside style.shape.
        // Alpha is placed before them, so it fades the background, the border and the content
        // together.
        Box(
            modifier = modifier
                .sizeIn(minWidth = 48.dp, minHeight = 48.dp)
                .clip(style.shape)
                .alpha(animatedAlpha)
                .background(animatedBackgroundColor)
                .border(style.borderWidth, animatedBorderColor, style.shape)
                .clickable(enabled = enabled, onClick = onClick),
            contentAlignment = style.contentAlignment,
            content = content
        )
    }
}

@Preview
@Composable
private fun PreviewStandingsTableButton() {
    // Fields not listed here, such as disabledAlpha, come from StandingsTableButtonStyle's
    // defaults, which the disabled button below relies on.
    val style = StandingsTableButtonStyle(
        shape = RoundedCornerShape(8.dp),
        selectedBackgroundColor = Color.Red,
        backgroundColor = Color.White,
        borderColor = Color(0xFFC5C5C5),
        borderWidth = 2.dp,
        selectedContentColor = Color.Unspecified,
        contentColor = Color.Black
    )
    // From top to bottom, the three buttons show the default, selected and disabled states, all
    // with the same style.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StandingsTableButton(
            modifier = Modifier.padding(8.dp),
            style = style,
            onClick = {},
            content = { Text(text = "Sample") }
        )
        StandingsTableButton(
            modifier = Modifier.padding(8.dp),
            selected = true,
            style = style,
            onClick = {},
            content = { Text(text = "Sample") }
        )
        StandingsTableButton(
            modifier = Modifier.padding(8.dp),
            enabled = false,
            style = style,
            onClick = {},
            content = { Text(text = "Sample") }
        )
    }
}

/**
 * Content lambda for the button's BoxScope slot. The 8 dp by 2 dp padding gives the text room
 * inside the border.
 */
internal val StandingsTableButton1: @Composable BoxScope.() -> Unit = {
    Text(
        text = "A Button",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
    )
}

/**
 * Same padded text layout as StandingsTableButton1, with a different label.
 */
internal val StandingsTableButton2: @Composable BoxScope.() -> Unit = {
    Text(
        text = "Selected Button",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
    )
}

/**
 * Same padded text layout again, with the third label.
 */
val StandingsTableButton3: @Composable BoxScope.() -> Unit = {
    Text(
        text = "Disabled Button",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
    )
}
