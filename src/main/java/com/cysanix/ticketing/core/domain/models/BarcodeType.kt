/*
 * Barcode formats a ticket or membership can carry: QR or Code 128.
 */
package com.cysanix.ticketing.core.domain.models

enum class BarcodeType {
    QR,
    CODE_128
}
