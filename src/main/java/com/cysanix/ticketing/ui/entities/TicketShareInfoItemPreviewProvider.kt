/*
 * Supplies the sample share items to Compose previews, which render once for each item in the
 * list.
 */
package com.cysanix.ticketing.ui.entities

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class TicketShareInfoItemPreviewProvider : CollectionPreviewParameterProvider<TicketShareInfoItem>(
    TICKETING_TEST_DATA_TICKET_SHARE_INFO_ITEM
)
