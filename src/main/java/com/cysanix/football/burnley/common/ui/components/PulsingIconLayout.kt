/*
 * Draws a filled shape at initialScale of its box, with a copy behind it that keeps growing to
 * pulseFraction while fading out, which gives a pulse. One infinite transition drives both values
 * with the same duration, so size and fade stay in step.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview

import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun PulsingIconLayout(
    modifier: Modifier = Modifier,
    pulseFraction: Float = 1f,
    shape: Shape = CircleShape,
    color: Color = Color.Black,
    animationDuration: Int = 2000,
    initialScale: Float = 0.33f
) {
    val infiniteTransition = rememberInfiniteTransition()
    // RepeatMode.Restart jumps back to initialScale instead of shrinking. With the defaults, the
    // ring grows from 0.33 to 1.0 of the box over 2000 ms.
    val scale by infiniteTransition.animateFloat(
        initialValue = initialScale,
        targetValue = pulseFraction,
        animationSpec = infiniteRepeatable(
            animation = tween(animationDuration),
            repeatMode = RepeatMode.Restart
        ), label = "Scale"
    )
    // Each cycle restarts opaque at initialScale, the same size and color as the core, so the jump
    // back cannot be seen.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(animationDuration),
            repeatMode = RepeatMode.Restart
        ), label = "Alpha"
    )

    // Both children use matchParentSize, which does not size the parent, so the caller's modifier
    // must give this Box a size.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Declared first so the static core draws over it.
        Box(
            Modifier
                .matchParentSize()
                .scale(scale)
                .alpha(alpha)
                .clip(shape)
                .background(color)
        )
        // The core never animates and stays at initialScale.
        Box(
            modifier = Modifier
                .matchParentSize()
                .scale(initialScale)
                .clip(shape)
                .background(color)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewPulsingIcon() {
    ThemedPreview {
        PulsingIconLayout(pulseFraction = 1f)
    }
}
