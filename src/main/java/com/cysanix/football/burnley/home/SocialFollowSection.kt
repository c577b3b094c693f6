/*
 * Draws the home list's follow-us row. HomeScreenSocialMediaContent builds a SocialFollowSection
 * and invokes it straight away. The section draws a full-width HomeFollowUsLayout that passes taps
 * on a social media entry to onSocialMediaClick.
 */
package com.cysanix.football.burnley.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.home.components.HomeFollowUsLayout

/**
 * Takes no HomeItem, so unlike the other sections it has no cast that could fail.
 */
internal class SocialFollowSection(
    private val onSocialMediaClick: (SocialMedia) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HomeFollowUsLayout(
            modifier = Modifier.fillMaxWidth(),
            onSocialMediaClick = onSocialMediaClick,
        )
    }
}

/** The follow-us row of the home list. */
@Composable
internal fun HomeScreenSocialMediaContent(
    onSocialMediaClick: (SocialMedia) -> Unit,
) = SocialFollowSection(onSocialMediaClick)()
