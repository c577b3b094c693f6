/*
 * Shows the home screen's welcome block: the item's message in capitals and, only for signed-out
 * users, a "sign up" row with a forward arrow above it. The single isLoggedIn flag drives both
 * whether that row is shown and whether the whole column responds to taps, which go to
 * onSignUpClick.
 */
package com.cysanix.football.burnley.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.home.R
import com.cysanix.football.burnley.common.ui.R as CommonR
import com.cysanix.football.burnley.home.entities.HomeWelcomeItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun HomeWelcomeLayout(
    modifier: Modifier = Modifier,
    welcomeItem: HomeWelcomeItem,
    onSignUpClick: () -> Unit
) {
    // clickable comes before padding, so the 16dp side padding is part of the tap area; when
    // enabled is false the column ignores taps and onSignUpClick is never called.
    Column(
        modifier = modifier.clickable(
            enabled = !welcomeItem.isLoggedIn,
            onClick = { onSignUpClick() }
        ).padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Uses the same condition as the clickable's enabled flag, so the prompt is visible
        // exactly when tapping does something.
        if (!welcomeItem.isLoggedIn) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.home_welcome_sign_up),
                    color = BurnleyTheme.colors.typeSecondary,
                    style = BurnleyTheme.typography.callout.copy(fontWeight = FontWeight.Bold)
                )
                // contentDescription is null because the text beside the arrow already says what
                // the row does.
                Icon(
                    painter = painterResource(id = CommonR.drawable.ic_forward),
                    contentDescription = null,
                    tint = BurnleyTheme.colors.typeSecondary
                )
            }
        }
        // uppercase() without a locale argument converts the same way on every device, whatever
        // its language setting.
        Text(
            text = welcomeItem.message.uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.title1
        )
    }
}

/**
 * One preview is drawn for each HomeWelcomeItem that HomeWelcomeItemProvider supplies.
 */
@Preview
@Composable
private fun HomeWelcomeLoggedInPreview(
    @PreviewParameter(HomeWelcomeItemProvider::class) welcomeItem: HomeWelcomeItem
) {
    ThemedPreview {
        // The empty trailing lambda is onSignUpClick, so tapping in the preview has no effect.
        HomeWelcomeLayout(
            modifier = Modifier.fillMaxWidth(),
            welcomeItem = welcomeItem
        ) { }
    }
}
