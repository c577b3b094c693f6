/*
 * Hands each sample event to a Compose preview as a separate parameter.
 */
package com.cysanix.ticketing.ui.entities

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class TicketEventItemPreviewProvider :
    CollectionPreviewParameterProvider<TicketEventItem>(TICKETING_TEST_DATA_TICKET_EVENT_ITEM)
