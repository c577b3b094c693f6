/*
 * Draws a clickable membership card: a rounded Material Card shows the membership name as a title,
 * a 16 dp gap, then a details slot. Colours, border, elevation, padding, corner radius and title
 * styling all come from a MembershipCardStyle. Unless the caller passes its own slot, the details
 * row shows the member ID at the start and loyalty points at the end, each through InfoLayout with
 * an uppercased label. A preview renders one sample item inside the theme.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.cysanix.ticketing.ui.R
import com.cysanix.ticketing.ui.entities.MembershipItem
import com.cysanix.ticketing.ui.entities.MembershipItemPreviewProvider
import com.cysanix.ticketing.ui.orEmptyPlaceholder
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope
import java.util.Locale

/**
 * The Card overload that takes onClick is marked experimental in Compose Material, which is why
 * the opt-in is needed. The default detailsSlot can read scope and item because Kotlin lets a
 * default value use parameters declared before it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MembershipCardLayout(
    modifier: Modifier = Modifier,
    style: MembershipCardStyle = MembershipCardStyle.default(),
    scope: TicketingThemeScope,
    item: MembershipItem,
    onItemClicked: () -> Unit,
    detailsSlot: @Composable () -> Unit = {
        MembershipCardDefaultContentLayout(
            modifier = Modifier.fillMaxWidth(),
            scope = scope,
            item = item
        )
    }
) {
    val shape = RoundedCornerShape(style.cornerRadius)

    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = style.backgroundColor,
        border = style.border,
        elevation = style.elevation,
        onClick = { onItemClicked() }
    ) {
        Column(Modifier.fillMaxWidth().padding(style.contentPadding)) {
            // A null name shows as empty text. The fixed 79 dp height keeps the details row at the
            // same vertical offset whatever the title length.
            Text(
                text = item.membershipName ?: "",
                modifier = Modifier.height(79.dp),
                style = style.titleTextStyle,
                color = style.titleTextColor
            )
            Spacer(Modifier.height(16.dp))
            detailsSlot()
        }
    }
}

@Composable
fun MembershipCardDefaultContentLayout(
    modifier: Modifier = Modifier,
    scope: TicketingThemeScope,
    item: MembershipItem
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Labels are uppercased with Locale.ROOT, so the result does not follow the device
        // language's casing rules. SpaceBetween puts this ID block at the start and the points
        // block at the far end.
        InfoLayout(
            modifier = Modifier,
            scope = scope,
            text = item.memberId.orEmptyPlaceholder(),
            label = stringResource(R.string.ticketing_ui_membership_card_id_number_label).uppercase(Locale.ROOT),
            false
        )
        InfoLayout(
            modifier = Modifier,
            scope = scope,
            text = item.loyaltyPoints.orEmptyPlaceholder(),
            label = stringResource(R.string.ticketing_ui_membership_card_loyalty_points_Label).uppercase(
            Locale.ROOT),
            false,
            horizontalAlignment = Alignment.End
        )
    }
}

@Preview
@Composable
fun MembershipCardLayoutPreview(
    @PreviewParameter(MembershipItemPreviewProvider::class, limit = 1) data: MembershipItem
) {
    // limit = 1 makes the preview render only the first sample item. The theme's content receiver
    // is passed on as the scope.
    TicketingTheme {
        MembershipCardLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            scope = this,
            item = data,
            onItemClicked = {}
        )
    }
}
