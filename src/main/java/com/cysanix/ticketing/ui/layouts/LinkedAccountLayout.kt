/*
 * Draws one linked account as a styled card that shows either a pending-verification view or a
 * linked view, depending on the item's pending flag. LinkedAccountLayout builds the Card and
 * padded Column from LinkedAccountStyle, then hands off to one of two private ColumnScope
 * extensions that add their rows straight into that Column. The three click callbacks are passed
 * through unchanged, so the caller decides what resending, unlinking and renaming do. Colours,
 * shapes and text styles come from the style, while the gaps between rows are fixed dp values.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.cysanix.ticketing.ui.R
import com.cysanix.ticketing.ui.entities.LinkedAccountItem
import com.cysanix.ticketing.ui.entities.LinkedAccountItemPreviewProvider
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope

/**
 * Public entry point; style falls back to LinkedAccountStyle.default(), so callers supply only the
 * item, the unlink flag and the callbacks.
 */
@Composable
fun LinkedAccountLayout(
    modifier: Modifier = Modifier,
    scope: TicketingThemeScope,
    item: LinkedAccountItem,
    style: LinkedAccountStyle = LinkedAccountStyle.default(),
    showUnlinkButton: Boolean,
    onUnlinkClicked: () -> Unit,
    onEditNameClicked: () -> Unit,
    onResendEmailClicked: () -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(style.cornerRadius),
        backgroundColor = style.backgroundColor,
        border = style.border,
        elevation = style.elevation
    ) {
        Column(
            modifier = Modifier.padding(style.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The pending flag picks the branch, so onResendEmailClicked reaches only the pending
            // view, while showUnlinkButton, onUnlinkClicked and onEditNameClicked reach only the
            // linked view.
            if (item.pending) {
                PendingLayout(
                    item = item,
                    style = style,
                    onResendEmailClicked = onResendEmailClicked
                )
            } else {
                LinkedLayout(
                    item = item,
                    style = style,
                    showUnlinkButton = showUnlinkButton,
                    onUnlinkClicked = onUnlinkClicked,
                    onEditNameClicked = onEditNameClicked
                )
            }
        }
    }
}

/**
 * Declared on ColumnScope so its Text, Spacer and Row are stacked by the Column that
 * LinkedAccountLayout built, with no extra container.
 */
@Composable
private fun ColumnScope.PendingLayout(
    item: LinkedAccountItem,
    style: LinkedAccountStyle,
    onResendEmailClicked: () -> Unit
) {
    // A null email is replaced by an empty string before it is used as the format argument, so the
    // message still renders with a blank where the address would go.
    Text(
        text = stringResource(
            id = R.string.ticketing_ui_account_link_pending_text,
            item.email ?: ""
        ),
        color = style.textColor,
        style = style.textStyle
    )

    Spacer(modifier = Modifier.height(16.dp))

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the same indicator drawable as the linked view; only the tint,
        // pendingIndicatorColor here, marks the state.
        Icon(
            painter = painterResource(id = R.drawable.ticketing_ui_ic_linked_account_indicator),
            contentDescription = null,
            tint = style.pendingIndicatorColor
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = stringResource(id = R.string.ticketing_ui_account_link_pending_pending),
            color = style.textColor,
            style = style.textStyle
        )

        // The weighted spacer takes the width the icon and label leave over, which pushes the
        // resend button to the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        Button(
            onClick = { onResendEmailClicked() },
            shape = RoundedCornerShape(style.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = style.buttonBackgroundColor,
                contentColor = style.buttonContentColor
            ),
        ) {
            Text(
                text = stringResource(id = R.string.ticketing_ui_acccount_link_pending_resend_email),
                color = style.buttonContentColor,
                style = style.buttonTextStyle
            )
        }

    }
}

/**
 * Linked view: a header row with the alias, edit icon and user id, then the email, then a status
 * row with an optional unlink button.
 */
@Composable
private fun ColumnScope.LinkedLayout(
    item: LinkedAccountItem,
    style: LinkedAccountStyle,
    showUnlinkButton: Boolean,
    onUnlinkClicked: () -> Unit,
    onEditNameClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no alias set, a fixed add-name prompt is shown in its place, so the header always
        // has text next to the edit icon.
        Text(
            text = item.alias ?: stringResource(id = R.string.ticketing_ui_linked_account_add_name),
            color = style.textColor,
            style = style.textStyle
        )

        // The interaction source is remembered so the same instance survives recomposition;
        // ripple(false) draws an unbounded ripple, and the icon is the only tap target for
        // renaming.
        Icon(
            modifier = Modifier.clickable(
                remember { MutableInteractionSource() },
                indication = ripple(false),
                onClick = { onEditNameClicked() }
            ),
            painter = painterResource(id = R.drawable.ticketing_ui_ic_link_account_edit_name),
            contentDescription = null,
            tint = style.iconColor
        )

        // Weight 1f lets the user id take the rest of the row, and TextAlign.End right-aligns it,
        // so it sits at the far edge whatever the alias length.
        Text(
            modifier = Modifier.weight(1f),
            text = item.sourceSystemUserId,
            color = style.textColor,
            textAlign = TextAlign.End,
            style = style.textStyle
        )
    }

    Spacer(modifier = Modifier.height(32.dp))

    // A null email gives an empty Text, which still keeps its place between the two spacers.
    Text(
        text = item.email ?: "",
        color = style.textColor,
        style = style.textStyle
    )

    Spacer(modifier = Modifier.height(14.dp))

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same drawable as in the pending view, tinted with linkedIndicatorColor instead.
        Icon(
            painter = painterResource(id = R.drawable.ticketing_ui_ic_linked_account_indicator),
            contentDescription = null,
            tint = style.linkedIndicatorColor
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = stringResource(id = R.string.ticketing_ui_linked_account_linked),
            color = style.textColor,
            style = style.textStyle
        )

        // The spacer and button are added together, so with the flag off the row holds only the
        // indicator and the linked label.
        if (showUnlinkButton) {
            Spacer(modifier = Modifier.weight(1f))

            Button(
                onClick = { onUnlinkClicked() },
                shape = RoundedCornerShape(style.buttonCornerRadius),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = style.buttonBackgroundColor,
                    contentColor = style.buttonContentColor
                )

            ) {
                Text(
                    text = stringResource(id = R.string.ticketing_ui_unlink_account),
                    color = style.buttonContentColor,
                    style = style.buttonTextStyle
                )
            }
        }
    }
}

/**
 * The preview is rendered once for each item that LinkedAccountItemPreviewProvider supplies, which
 * can cover both the pending and the linked branch.
 */
@Preview
@Composable
fun LinkedAccountLayoutPreview(
    @PreviewParameter(LinkedAccountItemPreviewProvider::class) data: LinkedAccountItem
) {
    TicketingTheme {
        // scope gets the receiver of the TicketingTheme content lambda, and the button and rename
        // callbacks are no-ops.
        LinkedAccountLayout(
            modifier = Modifier.fillMaxWidth(),
            scope = this,
            item = data,
            showUnlinkButton = true,
            onUnlinkClicked = {},
            onEditNameClicked = {},
            onResendEmailClicked = {},
        )
    }
}
