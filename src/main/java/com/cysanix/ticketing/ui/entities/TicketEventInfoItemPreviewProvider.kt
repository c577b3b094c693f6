/*
 * Hands each sample info item to a Compose preview as a separate parameter.
 */
package com.cysanix.ticketing.ui.entities

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class TicketEventInfoItemPreviewProvider :
    CollectionPreviewParameterProvider<TicketEventInfoItem>(TICKETING_TEST_DATA_TICKET_EVENT_INFO_ITEM)
