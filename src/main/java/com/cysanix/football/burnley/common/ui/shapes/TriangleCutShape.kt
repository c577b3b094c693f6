/*
 * Builds a Compose GenericShape: a rectangle whose top corners can be rounded, plus a second
 * closed triangular subpath that sits on the bottom edge and points up into the shape. Dp
 * arguments are turned into pixels once, in the composable, before the shape lambda runs with the
 * laid-out size. The triangle's horizontal placement comes from position and padding. The preview
 * draws only a light grey box.
 */
package com.cysanix.football.burnley.common.ui.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.utils.dpToPx
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun triangleShapeCut(
    triangleWidth: Dp = 24.dp,
    cornerRadius: Dp = 0.dp,
    position: TriangleCutShapePosition = TriangleCutShapePosition.CENTRE,
    padding: Dp = 0.dp
): GenericShape {
    val triangleWidthInPx = triangleWidth.dpToPx()
    val cornerRadiusInPx = cornerRadius.dpToPx()
    val paddingInPx = padding.dpToPx()
    return GenericShape { size, _ ->
        val triangleHeightInPx = (triangleWidthInPx / 21 * 9)
        // Each arc's bounding square is twice the corner radius, so a zero radius gives zero-size
        // arcs and square corners.
        moveTo(0f, 0f)
        // Top Left Corner
        arcTo(
            Rect(0f, 0f, cornerRadiusInPx * 2, cornerRadiusInPx * 2),
            180.0f,
            90.0f,
            false
        )
        lineTo(
            x = size.width - cornerRadiusInPx,
            y = 0f
        )
        // Top Right Corner
        arcTo(
            Rect(
                size.width - cornerRadiusInPx * 2,
                0f,
                size.width,
                cornerRadiusInPx * 2
            ),
            -90f,
            90f,
            false
        )
        lineTo(
            x = size.width,
            y = 0f
        )
        // side
        lineTo(
            x = size.width,
            y = size.height
        )
        // bottom
        lineTo(
            x = 0f,
            y = size.height
        )
        // back to top left
        close()
        // The offset is added to the width before halving, so it shifts the triangle by half its
        // value. With width 400, triangle 24 and padding 16: CENTRE gives 16 and an apex at x=208;
        // START gives -208 and an apex at 96; END gives 208 and an apex at 304.
        val fromEdgePx = when (position) {
            TriangleCutShapePosition.START -> paddingInPx - (size.width / 2) - triangleWidthInPx
            TriangleCutShapePosition.END -> (size.width / 2) + triangleWidthInPx - paddingInPx
            TriangleCutShapePosition.CENTRE -> paddingInPx
        }
        //triangle bottom left
        moveTo(
            x = (size.width - triangleWidthInPx + fromEdgePx) / 2,
            y = size.height
        )
        // The base runs along the bottom edge and spans the full triangle width around the shifted
        // midpoint.
        lineTo(
            x = (size.width + triangleWidthInPx + fromEdgePx) / 2,
            y = size.height
        )
        // The apex sits above the bottom edge by the triangle height, pointing into the rectangle.
        lineTo(
            x = (size.width + fromEdgePx) / 2,
            y = size.height - triangleHeightInPx
        )
        // Closing ends the triangle as its own subpath, separate from the rectangle outline closed
        // earlier.
        close()
    }
}

@Preview(widthDp = 375, heightDp = 250)
@Composable
private fun RectangleWithCutTrianglePreview() {
    ThemedPreview {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .height(250.dp)
                    .background(Color.LightGray)
            )
        }
    }
}
