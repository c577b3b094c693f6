/*
 * Supplies one sample match card, under the JVM class name MatchCardItemKt, for previews to copy
 * and vary.
 */
@file:JvmName("MatchCardItemKt")

package com.cysanix.football.burnley.common.ui.entities

import java.time.LocalDateTime

/**
 * This top-level value is initialised only once, so startDateTime stays one day after first access
 * rather than tracking the current time.
 */
val mockMatchCardItem = MatchCardItem(
    id = "1",
    homeTeam = TeamItem("2", "Burnley FC", "", 3),
    awayTeam = TeamItem("3", "Chelsea", "", 0),
    competitionName = "Competition",
    status = MatchStatus.FIXTURE,
    startDateTime = LocalDateTime.now().plusDays(1),
    broadcasterName = "Broadcaster Name",
    minute = "69",
    notificationsEnabled = true,
    buyTicketUrl = null,
    liveId = null,
    highlighted = false,
    venue = "Venue"
)
