/*
 * Renders a membership card with Compose. A rounded Card holds a header with the membership name,
 * then a padded body that shows either a tappable NFC pass button or a barcode with its printed
 * value, followed by content supplied by the caller. Colors, text styles, sizes and padding come
 * from MembershipStyle. The theme scope is only passed on to the header. A preview draws the
 * layout for sample items inside TicketingTheme.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.cysanix.ticketing.core.domain.models.BarcodeType
import com.cysanix.ticketing.ui.R
import com.cysanix.ticketing.ui.entities.MembershipItem
import com.cysanix.ticketing.ui.entities.MembershipItemPreviewProvider
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope

/**
 * Tapping the NFC button sends item.nfcUrl to onNfcPassClicked. The content lambda runs last
 * inside the padded body column, so it always sits below the pass or barcode section and the 24 dp
 * gap.
 */
@Composable
fun MembershipLayout(
    modifier: Modifier = Modifier,
    scope: TicketingThemeScope,
    style: MembershipStyle = MembershipStyle.default(),
    item: MembershipItem,
    onNfcPassClicked: (String) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // One shape built from cornerRadius is given to the Card, so its outline and border share the
    // same rounding.
    val shape = RoundedCornerShape(style.cornerRadius)

    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = style.backgroundColor,
        border = style.border,
        elevation = style.elevation
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null membershipName gives an empty header text; the header itself is still drawn.
            MembershipHeaderLayout(
                modifier = Modifier.fillMaxWidth(),
                text = item.membershipName.orEmpty(),
                scope = scope,
                textStyle = style.headlineTextStyle,
                textColor = style.headlineTextColor,
                backgroundColor = style.headlineBackgroundColor
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(style.contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An NFC pass takes precedence over a barcode
                when {
                    // An empty URL counts the same as null here, so the barcode branch is tried
                    // next. Inside this branch, nfcUrl is handed to the String callback.
                    !item.nfcUrl.isNullOrEmpty() -> {
                        // Only the drawable differs between the dark and light variants. Both are
                        // centered, clickable and have no content description.
                        if (style.useDarkNfcButton) {
                            Image(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .clickable { onNfcPassClicked(item.nfcUrl) },
                                painter = painterResource(id = R.drawable.ticketing_ui_nfc_button_dark),
                                contentDescription = null
                            )
                        } else {
                            Image(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .clickable { onNfcPassClicked(item.nfcUrl) },
                                painter = painterResource(id = R.drawable.ticketing_ui_nfc_button_light),
                                contentDescription = null
                            )
                        }
                    }
                    // This branch is reached only when there is no NFC URL. An empty
                    // barcodeContent string still renders. When both values are missing, the
                    // section stays empty.
                    item.barcodeContent != null -> {
                        BarcodeLayout(
                            modifier = when (item.barcodeType) {
                                // CODE_128 barcodes take the full width at a fixed height of
                                // barcodeSize. Every other type is sized by a width fraction
                                // instead.
                                BarcodeType.CODE_128 -> {
                                    Modifier
                                        .fillMaxWidth()
                                        .height(style.barcodeSize)
                                        .align(Alignment.CenterHorizontally)
                                }
                                else -> {
                                    // The fraction is clamped to 0..1. For example, 0.6 gives 60%
                                    // of the body width, 1.4 becomes full width, and -0.2 becomes
                                    // zero width.
                                    Modifier
                                        .fillMaxWidth(style.qrSizePercentage.coerceIn(0f, 1f))
                                        .align(Alignment.CenterHorizontally)
                                }
                            },
                            content = item.barcodeContent,
                            type = item.barcodeType
                        )

                        // Puts an 8 dp gap between the barcode image and its printed value.
                        Spacer(modifier = Modifier.height(8.dp))

                        Text(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            text = item.barcodeContent,
                            color = style.barcodeInfoTextColor,
                            style = style.barcodeInfoTextStyle
                        )
                    }
                }

                // This gap is added even when neither an NFC button nor a barcode was drawn.
                Spacer(modifier = Modifier.height(24.dp))

                content()
            }
        }
    }
}

/**
 * Renders once per item from MembershipItemPreviewProvider, using the default style and no-op
 * callbacks.
 */
@Preview
@Composable
fun MembershipLayoutPreview(
    @PreviewParameter(MembershipItemPreviewProvider::class)
    data: MembershipItem
) {
    // The receiver of this lambda is passed as scope, which supplies the TicketingThemeScope the
    // layout requires.
    TicketingTheme {
        MembershipLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            scope = this,
            item = data,
            onNfcPassClicked = { },
            content = {}
        )
    }
}
