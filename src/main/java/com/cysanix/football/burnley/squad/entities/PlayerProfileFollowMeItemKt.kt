/*
 * Sample follow-me item with four links set and three null.
 */
@file:JvmName("PlayerProfileFollowMeItemKt")

package com.cysanix.football.burnley.squad.entities

import com.cysanix.football.burnley.common.ui.entities.SocialMedia

/**
 * Given x, linkedIn and threads as null, socials yields Facebook, Instagram, YouTube, TikTok in
 * that order.
 */
val mockPlayerProfileFollowMeItem = PlayerProfileFollowMeItem(
    facebook = SocialMedia.Facebook("facebookUrl"),
    instagram = SocialMedia.Instagram("instagramUrl"),
    x = null,
    youTube = SocialMedia.YouTube("youTubeUrl"),
    tikTok = SocialMedia.TikTok("tikTokUrl"),
    linkedIn = null,
    threads = null
)
