package com.cysanix.football.burnley.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.theme.BurnleyTheme

/**
 * The fan's profile button: the initial of a signed-in fan's first name on a disc of
 * [contentColor], else the profile icon in [contentColor]. A signed-in fan without a known first
 * name also gets the icon. The caller's modifier sizes it.
 */
@Composable
fun UserProfileIconLayout(
    modifier: Modifier = Modifier,
    isLoggedIn: Boolean,
    firstName: String?,
    contentColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    val initial = firstName?.trim()?.firstOrNull()?.uppercaseChar()
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(if (isLoggedIn && initial != null) contentColor else backgroundColor)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (isLoggedIn && initial != null) {
            Text(
                text = initial.toString(),
                color = backgroundColor,
                style = BurnleyTheme.typography.footnote
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_profile),
                contentDescription = null,
                tint = contentColor
            )
        }
    }
}
