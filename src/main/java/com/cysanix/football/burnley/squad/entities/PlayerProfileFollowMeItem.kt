/*
 * Holds a player's optional social media links and exposes only the present ones as a list.
 */
package com.cysanix.football.burnley.squad.entities

import com.cysanix.football.burnley.common.ui.entities.SocialMedia

data class PlayerProfileFollowMeItem(
    val facebook: SocialMedia.Facebook?,
    val instagram: SocialMedia.Instagram?,
    val x: SocialMedia.X?,
    val youTube: SocialMedia.YouTube?,
    val tikTok: SocialMedia.TikTok?,
    val linkedIn: SocialMedia.LinkedIn?,
    val threads: SocialMedia.Threads?
) {
    /**
     * Rebuilt on every read. It keeps the fixed order facebook through threads and skips null
     * links, so it returns an empty list when all seven are null.
     */
    val socials: List<SocialMedia>
        get() = listOfNotNull(facebook, instagram, x, youTube, tikTok, linkedIn, threads)
}
