/*
 * Builds a map from Opta fixture id to media entry id, using only streams that are currently live.
 */
package com.cysanix.football.burnley.live.utils

import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper

fun StreamPlayLiveContentHelper.LiveStreamState.toStringsMap(): Map<String, String> = buildMap {
    liveStreams.filter { it.isLive() }
        .forEach { stream ->
            val optaMatchId = stream.optaFixtureId ?: return@forEach
            stream.media.forEach { video ->
                this[optaMatchId] = video.entryId ?: return@forEach
            }
        }
}
