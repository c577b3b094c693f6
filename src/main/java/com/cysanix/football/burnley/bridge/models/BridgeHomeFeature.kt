/*
 * Enumerates home feature kinds, which serialize through BridgeFeatureTypeSerializer instead of a
 * generated enum serializer.
 */
package com.cysanix.football.burnley.bridge.models

import kotlinx.serialization.Serializable

@Serializable(with = BridgeFeatureTypeSerializer::class)
enum class BridgeHomeFeature {
    MATCH_CAROUSEL,
    FEATURED_ARTICLE,
    TICKET_WIDGET,
    LIVE_CAROUSEL,
    STANDINGS_TABLE,
    NEWS_CAROUSEL,
    VIDEO_CAROUSEL,
    FOLLOW_US,
    SHOP_CAROUSEL,
    WELCOME_MESSAGE,
    /**
     * NONE is the default value passed to BridgeFeatureTypeSerializer.
     */
    NONE
}
