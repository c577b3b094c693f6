/*
 * Sample LiveItems for previews: one upcoming audio entry that is not live, and two video entries
 * that are live. Each start time comes from LocalDateTime.now() when first read, offset by one
 * day.
 */
@file:JvmName("LiveItemKt")

package com.cysanix.football.burnley.live.entities

import java.time.LocalDateTime

/**
 * This item is not live but has isAudioPlaying set to true.
 */
val mockLiveItem1 = LiveItem(
    entryId = "1",
    title = "Burnley v Chelsea - Audio comms",
    type = LiveItem.Type.AUDIO,
    startDateTime = LocalDateTime.now().plusDays(1),
    isLive = false,
    optaId = null,
    thumbnailUrl = null,
    isAudioPlaying = true,
)
val mockLiveItem2 = LiveItem(
    entryId = "2",
    title = "Burnley v Chelsea - Video comms",
    type = LiveItem.Type.VIDEO,
    startDateTime = LocalDateTime.now().minusDays(1),
    isLive = true,
    optaId = null,
    thumbnailUrl = null,
    isAudioPlaying = true,
)
val mockLiveItem3 = LiveItem(
    entryId = "3",
    title = "Burnley",
    type = LiveItem.Type.VIDEO,
    startDateTime = LocalDateTime.now().minusDays(1),
    isLive = true,
    optaId = null,
    thumbnailUrl = null,
    isAudioPlaying = true,
)
