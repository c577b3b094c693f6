/*
 * Draws a string as a QR or Code 128 barcode that fills the space its parent allows.
 * BoxWithConstraints gives the maximum size in dp, and LocalDensity turns it into pixels. The
 * writer picked by type encodes the content into a bit matrix of that size, and the matrix becomes
 * a bitmap shown centred in the box, which recomposition reuses until an input changes.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.QRCodeWriter
import com.cysanix.ticketing.core.domain.models.BarcodeType
import com.cysanix.ticketing.ui.toBarcodeFormat
import com.cysanix.ticketing.ui.toBitmap

@Composable
fun BarcodeLayout(
    modifier: Modifier = Modifier,
    content: String,
    type: BarcodeType
) {
    val density = LocalDensity.current

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Sizes are taken in pixels because the encoder's width and height are pixel counts; at
        // density 2 a 128 dp box gives 256.
        val targetW = density.run { maxWidth.roundToPx() }
        val targetH = density.run { maxHeight.roundToPx() }

        // Keyed on content, type and target size, so a change of constraints redraws the bitmap.
        val bitmap = remember(content, type, targetW, targetH) {
            // QR codes are square, so fit them into the smaller side
            val (actualWidth, actualHeight) = if (type == BarcodeType.QR) {
                // For a 256 by 64 pixel box a QR code gets 64 by 64, while Code 128 keeps the full
                // 256 by 64.
                val min = minOf(targetH, targetW)
                min to min
            } else {
                targetW to targetH
            }
            // The when has no else branch, so it must cover every BarcodeType; a new type needs a
            // writer here.
            val writer: Writer = when (type) {
                BarcodeType.QR -> QRCodeWriter()
                BarcodeType.CODE_128 -> Code128Writer()
            }

            // A MARGIN of 1 keeps the quiet zone around the symbol narrow, so the bars use most of
            // the box.
            val bitmapMatrix = writer.encode(
                content,
                type.toBarcodeFormat(),
                actualWidth,
                actualHeight,
                mapOf(EncodeHintType.MARGIN to 1)
            )

            bitmapMatrix.toBitmap().asImageBitmap()
        }

        // With a null description, accessibility services treat the barcode as decorative.
        Image(
            bitmap = bitmap,
            contentDescription = null
        )
    }
}

@Preview
@Composable
private fun PreviewQRCodeLayout() {
    BarcodeLayout(
        modifier = Modifier
            .padding(16.dp)
            .size(128.dp),
        content = "ABCD1234",
        type = BarcodeType.QR
    )
}

@Preview
@Composable
private fun PreviewBarcode128Layout() {
    BarcodeLayout(
        modifier = Modifier
            .padding(16.dp)
            .width(256.dp)
            .height(64.dp),
        content = "ABCD1234",
        type = BarcodeType.CODE_128
    )
}
