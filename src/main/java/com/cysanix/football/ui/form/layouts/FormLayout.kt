/*
 * Renders a sequence of match results as a row of coloured circular badges, each holding a short
 * label from string resources. FormLayout orders the results by the style's direction and places
 * one FormItemLayout per result, separated by the style's item spacing. FormItemLayout picks a
 * label and a text/background colour pair for its result, measures the text first and then sizes
 * the circle from that measurement. The previews at the end show single badges and both row
 * directions.
 */
package com.cysanix.football.ui.form.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp

import com.cysanix.football.ui.R
import com.cysanix.football.ui.form.entities.FormResult
import com.cysanix.football.ui.utils.textEmWidth

import kotlin.math.abs
import kotlin.math.max

@Composable
fun FormLayout(
    form: List<FormResult>,
    style: FormLayoutStyle,
    modifier: Modifier = Modifier,
) {
    // Keyed on both form and style, so the list is only re-reversed when one of them changes. With
    // RTL, [WIN, LOSE, DRAW] is shown as DRAW, LOSE, WIN from the left.
    val formItems = remember(form, style) {
        when (style.direction) {
            FormLayoutStyle.Direction.LTR -> form
            FormLayoutStyle.Direction.RTL -> form.reversed()
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(style.itemSpacing),
    ) {
        // One badge per entry, in list order; an empty form produces an empty Row.
        formItems.forEach { formItem ->
            FormItemLayout(
                formResult = formItem,
                style = style,
            )
        }
    }
}

@Composable
fun FormItemLayout(
    modifier: Modifier = Modifier,
    formResult: FormResult,
    style: FormLayoutStyle,
) {
    val context = LocalContext.current
    // Keyed only on formResult, so the string is read from the context that was current when this
    // result was first composed.
    val iconText = remember(formResult) {
        when (formResult) {
            FormResult.WIN -> {
                context.getString(R.string.belralin_football_ui_form_win)
            }

            FormResult.LOSE -> {
                context.getString(R.string.belralin_football_ui_form_lose)
            }

            FormResult.DRAW -> {
                context.getString(R.string.belralin_football_ui_form_draw)
            }
        }
    }

    // Keyed on style as well as the result, so a restyled badge picks up its new colours.
    val (textColor, backgroundColor) = remember(formResult, style) {
        when (formResult) {
            FormResult.WIN -> {
                style.winTextColor to style.winBackgroundColor
            }

            FormResult.LOSE -> {
                style.loseTextColor to style.loseBackgroundColor
            }

            FormResult.DRAW -> {
                style.drawTextColor to style.drawBackgroundColor
            }
        }
    }

    val density = LocalDensity.current
    // Padding is rounded to whole pixels here so the square size below is computed in integer
    // pixels.
    val textPadding = density.run {
        style.textPadding.roundToPx()
    }

    // The circular background is a square sized to the larger text dimension plus padding on both sides,
    // with the text centred inside it.
    SubcomposeLayout(
        modifier = modifier,
    ) { constraints ->
        val textPlaceable = subcompose("TEXT") {
            // Font padding is turned off so the measured height follows the glyphs more closely.
            // The width is set through textEmWidth from the same text style, and the text is
            // measured against the incoming constraints.
            Text(
                text = iconText,
                color = textColor,
                style = style.textStyle.copy(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false,
                    )
                ),
                modifier = Modifier.textEmWidth(1, style.textStyle),
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }.single().measure(constraints)

        // The square side is the larger text dimension plus padding on both sides. For text 20 px
        // wide and 28 px tall with 4 px padding, size = 28 + 8 = 36.
        val size = max(textPlaceable.width, textPlaceable.height) + (textPadding * 2)

        // The background is subcomposed only after size is known. Fixed square constraints make
        // fillMaxSize fill exactly size × size, so the circular clip gives a full circle.
        val backgroundPlaceable = subcompose("BACKGROUND") {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(backgroundColor)
            )
        }.single().measure(constraints = Constraints.fixed(size, size))

        // The text is centred in the square, and integer division drops any odd pixel. In the 36
        // px example, x = (36 − 20) / 2 = 8 and y = (36 − 28) / 2 = 4.
        val textXPosition = abs(size - textPlaceable.width) / 2
        val textYPosition = abs(size - textPlaceable.height) / 2

        // The badge reports size × size to its parent. The background is placed before the text so
        // the text draws on top of it.
        layout(size, size) {
            backgroundPlaceable.placeRelative(0, 0)
            textPlaceable.placeRelative(textXPosition, textYPosition)
        }
    }
}

/**
 * A 30 sp bold style shows a single badge at a large size.
 */
@Preview
@Composable
private fun PreviewStandingsTableFormResultLayoutWin() {
    val style = FormLayoutStyle(
        textStyle = TextStyle.Default.copy(
            fontWeight = FontWeight.Bold,
            fontSize = 30.sp,
        )
    )
    FormItemLayout(
        formResult = FormResult.WIN,
        style = style,
    )
}

@Preview
@Composable
private fun PreviewStandingsTableFormResultLayoutDraw() {
    val style = FormLayoutStyle(
        textStyle = TextStyle.Default.copy(
            fontWeight = FontWeight.Bold,
            fontSize = 30.sp,
        )
    )
    FormItemLayout(
        formResult = FormResult.DRAW,
        style = style,
    )
}

@Preview
@Composable
private fun PreviewStandingsTableFormResultLayoutLose() {
    val style = FormLayoutStyle(
        textStyle = TextStyle.Default.copy(
            fontWeight = FontWeight.Bold,
            fontSize = 30.sp,
        )
    )
    FormItemLayout(
        formResult = FormResult.LOSE,
        style = style,
    )
}

/**
 * The same five results are stacked as RTL above LTR, so the two orders can be compared.
 */
@Preview
@Composable
private fun PreviewFormLayout() {
    val form = listOf(
        FormResult.WIN,
        FormResult.LOSE,
        FormResult.DRAW,
        FormResult.WIN,
        FormResult.LOSE,
    )
    val style = FormLayoutStyle(
        textStyle = TextStyle.Default.copy(
            fontWeight = FontWeight.Bold,
        )
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FormLayout(
            form = form,
            style = style.copy(
                direction = FormLayoutStyle.Direction.RTL,
            )
        )

        // Reuses the item spacing as the vertical gap between the two rows.
        Spacer(modifier = Modifier.height(style.itemSpacing))

        FormLayout(
            form = form,
            style = style.copy(
                direction = FormLayoutStyle.Direction.LTR,
            )
        )
    }
}
