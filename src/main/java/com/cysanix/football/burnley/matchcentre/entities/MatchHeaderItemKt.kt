@file:JvmName("MatchHeaderItemKt")

package com.cysanix.football.burnley.matchcentre.entities

import com.cysanix.football.burnley.common.ui.entities.mockNewsItem
import com.cysanix.football.core.domain.models.MatchPeriod
import com.cysanix.football.ui.form.entities.FormResult
import java.time.LocalDateTime

/**
 * Preview sample. dateTime is LocalDateTime.now(), so the value changes on every load. Because
 * liveItemId, highlightsItem and buyTicketUrl are all set and the status is FIXTURE, hasButtons is
 * true. The away team carries six goal events, which gives previews a long goal list. Scores and
 * half-time scores are plain strings, so nothing checks them against the number of goal events.
 */
val mockMatchHeaderItem = MatchHeaderItem(
    id = 1L,
    competition = "competition",
    venue = "Venue",
    broadcaster = "Broadcaster",
    dateTime = LocalDateTime.now(),
    status = MatchStatus.FIXTURE,
    period = MatchPeriod.PRE_MATCH,
    minute = "69",
    buyTicketUrl = "buyTicketUrl",
    notificationsEnabled = true,
    homeTeam = MatchHeaderTeamItem(
        teamId = "t90",
        name = "Burnley FC",
        score = "1",
        halfTimeScore = "0",
        crestUrl = "crestUrl",
        goalEvents = listOf(
            MatchHeaderGoalEvent(
                playerName = "John Doe",
                minute = "3",
                type = MatchHeaderGoalType.REGULAR,
            )
        ),
        form = listOf(
            FormResult.DRAW,
            FormResult.LOSE,
            FormResult.WIN
        )
    ),
    awayTeam = MatchHeaderTeamItem(
        teamId = "2",
        name = "Chelsea FC",
        score = "2",
        halfTimeScore = "0",
        crestUrl = "crestUrl",
        goalEvents = listOf(
            MatchHeaderGoalEvent(
                playerName = "John Doe",
                minute = "3",
                type = MatchHeaderGoalType.REGULAR,
            ),
            MatchHeaderGoalEvent(
                playerName = "John Doe",
                minute = "3",
                type = MatchHeaderGoalType.REGULAR,
            ), MatchHeaderGoalEvent(
                playerName = "John Doe",
                minute = "3",
                type = MatchHeaderGoalType.REGULAR,
            ), MatchHeaderGoalEvent(
                playerName = "John Doe",
                minute = "3",
                type = MatchHeaderGoalType.REGULAR,
            ), MatchHeaderGoalEvent(
                playerName = "John Doe",
                minute = "3",
                type = MatchHeaderGoalType.REGULAR,
            ), MatchHeaderGoalEvent(
                playerName = "John Doe",
                minute = "3",
                type = MatchHeaderGoalType.REGULAR,
            )
        ),
        form = listOf(
            FormResult.DRAW,
            FormResult.LOSE,
            FormResult.WIN
        )
    ),
    liveItemId = "1",
    highlightsItem = mockNewsItem,
)
