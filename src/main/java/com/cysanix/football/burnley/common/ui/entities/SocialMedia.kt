/*
 * Models the supported social networks as a sealed set of seven data classes. Each class fixes its
 * own URL, icon and content-description string or drawable resource IDs, plus a plain tracking
 * label. Only customUrl varies per instance, and it defaults to null. It is the sole property that
 * equals, hashCode and copy use, so Facebook() equals any other Facebook(). Because the hierarchy
 * is sealed, a when over SocialMedia can be exhaustive, and adding a network means adding a
 * subclass here with its resources.
 */
package com.cysanix.football.burnley.common.ui.entities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cysanix.football.burnley.common.ui.R

sealed class SocialMedia(
    open val customUrl: String?,
    @StringRes val url: Int,
    @DrawableRes val icon: Int,
    @StringRes val contentDescription: Int,
    val trackingName: String
) {
    data class Facebook(override val customUrl: String? = null) : SocialMedia(
        customUrl = customUrl,
        url = R.string.facebook_url,
        icon = R.drawable.ic_facebook,
        contentDescription = R.string.facebook_content_description,
        trackingName = "Facebook"
    )

    data class Instagram(override val customUrl: String? = null) : SocialMedia(
        customUrl = customUrl,
        url = R.string.instagram_url,
        icon = R.drawable.ic_instagram,
        contentDescription = R.string.instagram_content_description,
        trackingName = "Instagram"
    )

    data class X(override val customUrl: String? = null) : SocialMedia(
        customUrl = customUrl,
        url = R.string.x_url,
        icon = R.drawable.ic_x,
        contentDescription = R.string.x_content_description,
        trackingName = "X (Twitter)"
    )

    data class TikTok(override val customUrl: String? = null) : SocialMedia(
        customUrl = customUrl,
        url = R.string.tiktok_url,
        icon = R.drawable.ic_tiktok,
        contentDescription = R.string.tiktok_content_description,
        trackingName = "TikTok"
    )

    data class YouTube(override val customUrl: String? = null) : SocialMedia(
        customUrl = customUrl,
        url = R.string.youtube_url,
        icon = R.drawable.ic_youtube,
        contentDescription = R.string.youtube_content_description,
        trackingName = "YouTube"
    )

    data class LinkedIn(override val customUrl: String? = null) : SocialMedia(
        customUrl = customUrl,
        url = R.string.linkedin_url,
        icon = R.drawable.ic_linkedin,
        contentDescription = R.string.linkedin_content_description,
        trackingName = "LinkedIn"
    )

    data class Threads(override val customUrl: String? = null) : SocialMedia(
        customUrl = customUrl,
        url = R.string.threads_url,
        icon = R.drawable.ic_threads,
        contentDescription = R.string.threads_content_description,
        trackingName = "Threads"
    )
}
