/*
 * Feeds the TicketItem test data list to Compose previews, one preview per item.
 */
package com.cysanix.ticketing.ui.entities

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class TicketItemPreviewProvider : CollectionPreviewParameterProvider<TicketItem>(
	TICKETING_TEST_DATA_TICKET_ITEM
)
