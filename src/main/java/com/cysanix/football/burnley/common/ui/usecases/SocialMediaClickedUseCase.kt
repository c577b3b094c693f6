/*
 * Sends a web-link navigation event for a tapped social media entry, carrying its tracking name
 * and the caller's tracking description.
 */
package com.cysanix.football.burnley.common.ui.usecases

import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.WebLinkEvent
import com.cysanix.football.burnley.navigation.WebLinkResEvent

import javax.inject.Inject

class SocialMediaClickedUseCase @Inject constructor(
    private val navigator: Navigator
) {
    operator fun invoke(
        socialMedia: SocialMedia,
        trackingContentDescription: String
    ) {
        // A non-null custom URL takes priority and is sent as a WebLinkEvent.
        socialMedia.customUrl?.let { customUrl ->
            navigator.sendNavigationEvent(
                WebLinkEvent(
                    url = customUrl,
                    trackingName = socialMedia.trackingName,
                    trackingContentDescription = trackingContentDescription
                )
            )
            // Returning here stops the default link from also being sent.
            return
        }
        // Without a custom URL, the entry's url is sent as a WebLinkResEvent instead.
        navigator.sendNavigationEvent(
            WebLinkResEvent(
                url = socialMedia.url,
                trackingName = socialMedia.trackingName,
                trackingContentDescription = trackingContentDescription
            )
        )
    }
}
