/*
 * Gives each sample linked account to Compose previews that use this provider, one preview per
 * list entry.
 */
package com.cysanix.ticketing.ui.entities

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class LinkedAccountItemPreviewProvider : CollectionPreviewParameterProvider<LinkedAccountItem>(
    collection = TICKETING_TEST_DATA_LINKED_ACCOUNT_ITEMS,
)
