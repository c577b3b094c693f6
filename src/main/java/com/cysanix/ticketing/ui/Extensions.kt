/*
 * Helpers that turn a ZXing bit matrix into an Android bitmap, map domain barcode types to ZXing
 * formats and label string resources, and put in a placeholder for missing text in Compose. Both
 * barcode mappings use exhaustive when blocks, so a new BarcodeType value will not compile until
 * each handles it.
 */
package com.cysanix.ticketing.ui

import android.graphics.Bitmap
import android.graphics.Color

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.cysanix.ticketing.core.domain.models.BarcodeType

internal fun BitMatrix.toBitmap(
    contentColor: Int = Color.BLACK,
    backgroundColor: Int = Color.WHITE
): Bitmap {
    val width = this.width
    val height = this.height

    // Pixels are stored row-major, so row y starts at y * width, and setPixels can read them with
    // width as the stride.
    val pixels = IntArray(width * height)

    for (y in 0 until height) {
        val offset = y * width
        for (x in 0 until width) {
            pixels[offset + x] = if (get(x, y)) {
                contentColor
            } else {
                backgroundColor
            }
        }
    }

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

    return bitmap
}

@Composable
internal fun String?.orEmptyPlaceholder(): String {
    // Blank text such as spaces also gets the placeholder, not only null.
    return if (this.isNullOrBlank()) {
        stringResource(id = R.string.ticketing_ui_info_placeholder)
    } else {
        this
    }
}

@StringRes
internal fun BarcodeType.label(): Int {
    return when (this) {
        BarcodeType.QR -> R.string.ticketing_ui_qr_code_label
        BarcodeType.CODE_128 -> R.string.ticketing_ui_barcode_label
    }
}

internal fun BarcodeType.toBarcodeFormat(): BarcodeFormat {
    return when (this) {
        BarcodeType.QR -> BarcodeFormat.QR_CODE
        BarcodeType.CODE_128 -> BarcodeFormat.CODE_128
    }
}
