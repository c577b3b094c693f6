/*
 * Shows the form for entering a ticket redeem code: a description, a length hint, a single-line
 * field capped at `viewState.transferCodeLength`, an inline error and a bottom button. Both the
 * keyboard Done action and the button pass the current text to `onSubmitCode`. The caller then
 * supplies a new `viewState.ticketEventInfo`, which drives the loading overlay and the error flag.
 * The error flag is recomputed from that resource whenever it changes, and is cleared locally on
 * any edit.
 */
package com.cysanix.football.burnley.ticketing.redeem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.ticketing.R
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.ticketing.errorRed
import com.cysanix.ticketing.ui.theme.TicketingTheme

@Composable
fun CodeInputScreen(
    modifier: Modifier = Modifier,
    viewState: TicketingRedeemViewModel.ViewState,
    onSubmitCode: (code: String) -> Unit,
) {
    // Typed text is held only in this composition, so the caller never sees it until a submit.
    var inputText by remember { mutableStateOf("") }
    // Keyed on `ticketEventInfo`, so each new result re-seeds the flag: a submit that ends in an
    // error turns it on again even after an edit had cleared it.
    var showCodeError by remember(viewState.ticketEventInfo) {
        mutableStateOf(
            viewState.ticketEventInfo.isError
        )
    }

    // The dimmed overlay with a centred spinner is drawn only while the resource is loading; the
    // field and button stay enabled during that time.
    if (viewState.ticketEventInfo.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.6f)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The box aligns content at TopStart, so the spinner needs its own Center alignment to
            // sit in the middle.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = TicketingTheme.colors.primary,
            )
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.ticketing_redeem_input_description),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = TicketingTheme.colors.typePrimary,
            style = TicketingTheme.typography.subHeadline
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The hint is built from the same length that caps the field, so for a length of 8 it
        // shows 8.
        Text(
            text = stringResource(
                R.string.ticketing_redeem_input_label_template,
                viewState.transferCodeLength
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = TicketingTheme.colors.typePrimary,
            style = TicketingTheme.typography.footnote
        )
        Spacer(modifier = Modifier.height(16.dp))
        // An edit that would exceed the limit is dropped whole, not truncated; for example, with a
        // limit of 8, pasting 10 characters leaves the old text in place. The error flag is
        // cleared on every edit, rejected ones included. The Done key submits the text as it
        // stands, and only the button checks for blank input.
        TextField(
            value = inputText,
            onValueChange = {
                if (it.length <= viewState.transferCodeLength) inputText = it
                showCodeError = false
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            singleLine = true,
            textStyle = TicketingTheme.typography.subHeadline.copy(fontSize = 14.sp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = TicketingTheme.colors.typePrimary,
                backgroundColor = TicketingTheme.colors.surface,
                cursorColor = TicketingTheme.colors.primary,
                focusedIndicatorColor = TicketingTheme.colors.divider,
                unfocusedIndicatorColor = TicketingTheme.colors.divider,
                focusedLabelColor = TicketingTheme.colors.typePrimary.copy(alpha = 0.38f),
                unfocusedLabelColor = TicketingTheme.colors.typePrimary.copy(alpha = 0.38f),
            ),
            shape = RectangleShape,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {onSubmitCode(inputText)}),
            placeholder = {
                Text(text = stringResource(R.string.ticketing_redeem_input_hint))
            },
            trailingIcon = {
                if (showCodeError) {
                    // The icon is decorative, with no content description, and appears only while
                    // the error flag is set.
                    Icon(
                        painterResource(id = R.drawable.ic_redeem_code_error),
                        contentDescription = null,
                        tint = TicketingTheme.colors.typePrimary
                    )
                }
            })
        // The message slides in and out with the same flag as the trailing icon, so both always
        // show together.
        AnimatedVisibility(visible = showCodeError) {
            Text(
                text = stringResource(R.string.ticketing_redeem_invalid_code_error),
                modifier = Modifier.padding(start = 16.dp),
                style = BurnleyTheme.typography.callout.copy(
                    color = errorRed
                )
            )
        }

        // The weight takes up the remaining height and pushes the button row to the bottom. This
        // works only when the caller's modifier gives the Column a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(TicketingTheme.colors.surface),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The button is enabled only for text that is not blank, so "   " keeps it disabled,
            // while "ab" enables it even though it is shorter than the code length.
            BurnleyButtonLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = stringResource(R.string.ticketing_redeem_next_button),
                enabled = inputText.isNotBlank(),
                onClick = { onSubmitCode(inputText) })
        }
    }
}
