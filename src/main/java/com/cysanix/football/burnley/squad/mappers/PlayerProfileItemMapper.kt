/*
 * Turns a player-profile article into the items of a profile screen. mapArticle finds the profile
 * content and passes it to the hero, details, quote and follow-me mappers, then attaches the
 * remaining article blocks. Stats and height come from the optional TeamPlayer; everything else
 * comes from the profile content and the article's sponsors. The quote and follow-me mappers
 * return null when they have nothing to show.
 */
package com.cysanix.football.burnley.squad.mappers

import android.content.Context

import com.belralin.icutils.utils.metersToFeetAndInches
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.Sponsor
import com.cysanix.football.burnley.bridge.models.BridgePlayerProfileCCB
import com.cysanix.football.burnley.bridge.models.BridgePlayerStyle
import com.cysanix.football.burnley.common.getAge
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.squad.R
import com.cysanix.football.burnley.squad.entities.PlayerProfileFollowMeItem
import com.cysanix.football.burnley.squad.entities.PlayerProfileHeroItem
import com.cysanix.football.burnley.squad.entities.PlayerProfileItem
import com.cysanix.football.burnley.squad.entities.PlayerProfilePlayerDetailsItem
import com.cysanix.football.burnley.squad.entities.PlayerProfileQuoteItem
import com.cysanix.football.core.domain.models.TeamPlayer

object PlayerProfileItemMapper {

    /**
     * Returns null when no block's custom content is BridgePlayerProfileCCB.Content. Only the
     * first such block is used, so a second profile block is not removed by id and stays among the
     * remaining blocks.
     */
    fun mapArticle(
        context: Context,
        article: Article,
        player: TeamPlayer?,
    ) = article.blocks.filterIsInstance<ContentBlock.CustomContentBlock>()
        .firstOrNull { it.customContent is BridgePlayerProfileCCB.Content }
        .let { playerProfileCCB ->
            // The profile block and hero are rendered by the dedicated items, so keep only the rest
            val blocks = article.blocks.toMutableList()
            // Works on a copy, so article.blocks is left unchanged; any other block sharing the
            // profile block's id is dropped too.
            blocks.removeAll {
                it.id == playerProfileCCB?.id || it.isHero
            }

            (playerProfileCCB?.customContent as? BridgePlayerProfileCCB.Content)?.let { ccb ->
                PlayerProfileItem(
                    heroItem = mapPlayerProfileHeroItem(
                        context,
                        ccb,
                        player,
                    ),
                    detailsItem = mapPlayerProfileDetailsItem(
                        ccb,
                        article.sponsors.firstOrNull(),
                    ),
                    quoteItem = mapPlayerProfileQuoteItem(
                        ccb,
                    ),
                    followMe = mapPlayerProfileFollowMeItem(
                        ccb,
                    ),
                    blocks = blocks,
                )
            }
        }

    /**
     * The style picks the layout: NEW yields NewDesign, and any other style yields Legacy, which
     * carries only profile fields. In NewDesign, starts, minutes and appearances are null when
     * player or its stats are null, and height is null without a player height. Age always comes
     * from the profile's date of birth.
     */
    internal fun mapPlayerProfileHeroItem(
        context: Context,
        bridgePlayerProfileCCBContent: BridgePlayerProfileCCB.Content,
        player: TeamPlayer?,
    ): PlayerProfileHeroItem =
        if (bridgePlayerProfileCCBContent.style == BridgePlayerStyle.NEW) {
            PlayerProfileHeroItem.NewDesign(
                shirtNumber = bridgePlayerProfileCCBContent.shirtNumber,
                firstName = bridgePlayerProfileCCBContent.firstName,
                lastName = bridgePlayerProfileCCBContent.lastName,
                position = bridgePlayerProfileCCBContent.position.toPosition(),
                flagUrl = bridgePlayerProfileCCBContent.flagOfOrigin?.image,
                headshotUrl = bridgePlayerProfileCCBContent.headshot?.image,
                shirtButtonUrl = bridgePlayerProfileCCBContent.shirtUrl,
                starts = player?.stats?.starts,
                mins = player?.stats?.minutesPlayed,
                apps = player?.stats?.appearances,
                age = bridgePlayerProfileCCBContent.dateOfBirth.getAge(),
                height = player?.height
                    ?.metersToFeetAndInches()
                    ?.let { (feet, inches) ->
                        context.getString(
                            R.string.player_profile_feet_and_inches,
                            feet,
                            inches,
                        )
                    },
            )
        } else {
            PlayerProfileHeroItem.Legacy(
                shirtNumber = bridgePlayerProfileCCBContent.shirtNumber,
                firstName = bridgePlayerProfileCCBContent.firstName,
                lastName = bridgePlayerProfileCCBContent.lastName,
                position = bridgePlayerProfileCCBContent.position.toPosition(),
                flagUrl = bridgePlayerProfileCCBContent.flagOfOrigin?.image,
                headshotUrl = bridgePlayerProfileCCBContent.headshot?.image,
                shirtButtonUrl = bridgePlayerProfileCCBContent.shirtUrl,
            )
        }

    /**
     * Only the article's first sponsor is shown; with no sponsors both sponsor URLs are null. Date
     * of birth and debut are copied from the profile unchanged.
     */
    internal fun mapPlayerProfileDetailsItem(
        bridgePlayerProfileCCBContent: BridgePlayerProfileCCB.Content,
        sponsor: Sponsor?,
    ) = PlayerProfilePlayerDetailsItem(
        sponsorImageUrl = sponsor?.imageUrl,
        sponsorLinkUrl = sponsor?.link,
        dateOfBirth = bridgePlayerProfileCCBContent.dateOfBirth,
        burnleyDebut = bridgePlayerProfileCCBContent.burnleyDebut,
    )

    /**
     * Requires both text and author to be non-null and non-empty, so a quote with text "Great day"
     * but an empty author yields null. The orEmpty calls below only satisfy the types, since this
     * check already rules out null.
     */
    internal fun mapPlayerProfileQuoteItem(
        bridgePlayerProfileCCBContent: BridgePlayerProfileCCB.Content,
    ) =
        if (
            !bridgePlayerProfileCCBContent.quote?.text.isNullOrEmpty() &&
            !bridgePlayerProfileCCBContent.quote?.author.isNullOrEmpty()
        ) {
            PlayerProfileQuoteItem(
                text = bridgePlayerProfileCCBContent.quote?.text.orEmpty(),
                author = bridgePlayerProfileCCBContent.quote?.author.orEmpty(),
            )
        } else {
            null
        }

    /**
     * Each URL counts only when non-null and non-empty, because ifEmpty turns "" into null before
     * wrapping; twitterUrl is wrapped as SocialMedia.X. The arguments are positional, so their
     * order must match PlayerProfileFollowMeItem's constructor.
     */
    internal fun mapPlayerProfileFollowMeItem(
        bridgePlayerProfileCCBContent: BridgePlayerProfileCCB.Content,
    ) = PlayerProfileFollowMeItem(
        bridgePlayerProfileCCBContent.facebookUrl?.ifEmpty { null }?.let { SocialMedia.Facebook(it) },
        bridgePlayerProfileCCBContent.instagramUrl?.ifEmpty { null }?.let { SocialMedia.Instagram(it) },
        bridgePlayerProfileCCBContent.twitterUrl?.ifEmpty { null }?.let { SocialMedia.X(it) },
        bridgePlayerProfileCCBContent.youTubeUrl?.ifEmpty { null }?.let { SocialMedia.YouTube(it) },
        bridgePlayerProfileCCBContent.tikTokUrl?.ifEmpty { null }?.let { SocialMedia.TikTok(it) },
        bridgePlayerProfileCCBContent.linkedInUrl?.ifEmpty { null }?.let { SocialMedia.LinkedIn(it) },
        bridgePlayerProfileCCBContent.threadsUrl?.ifEmpty { null }?.let { SocialMedia.Threads(it) },
    ).takeUnless {
        // Gives null instead of an item whose socials list is empty, so the screen gets no
        // follow-me item at all.
        it.socials.isEmpty()
    }
}
