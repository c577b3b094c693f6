/*
 * Gives each sample membership to Compose previews that use this provider, producing one preview
 * per entry.
 */
package com.cysanix.ticketing.ui.entities

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class MembershipItemPreviewProvider : CollectionPreviewParameterProvider<MembershipItem>(
    collection = TICKETING_TEST_DATA_MEMBERSHIP_ITEMS,
)
