/*
 * Builds home match card items from loaded payloads, adding a string map, tags and the live-stream
 * state, and clears the force-refresh flag that LoadMatchesRefreshCondition reads.
 */
package com.cysanix.football.burnley.home

import com.cysanix.football.burnley.home.entities.HomeMatchCardItem
import com.cysanix.football.burnley.home.mappers.HomeMatchCardItemMapper
import com.cysanix.football.burnley.live.utils.toStringsMap
import com.cysanix.notification.tags.core.domain.models.Tag
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper
import kotlin.jvm.internal.Ref

fun loadMatchesTransform(
    shouldForceRefresh: Ref.BooleanRef,
    map: Map<String, String>,
    list: List<Tag>,
    payloads: List<HomeViewModel.DataMatchesPayload>,
    state: StreamPlayLiveContentHelper.LiveStreamState,
): List<HomeMatchCardItem> {
    // Once this is cleared, the refresh check returns true only while polling is on, until
    // something sets the flag again.
    shouldForceRefresh.element = false
    // An empty payload list gives an empty card list.
    return payloads.map { payload ->
        HomeMatchCardItemMapper.map(
            payload.teamName,
            payload.match,
            map,
            list,
            state.toStringsMap(),
            payload.broadcaster
        )
    }
}
