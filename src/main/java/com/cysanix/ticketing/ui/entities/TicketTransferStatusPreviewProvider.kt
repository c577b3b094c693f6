/*
 * Supplies each sample transfer stage to Compose previews, one rendering per stage.
 */
package com.cysanix.ticketing.ui.entities

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class TicketTransferStatusPreviewProvider : CollectionPreviewParameterProvider<TicketTransferStatus>(
    TICKETING_TEST_DATA_TICKET_TRANSFER_STATUS
)
