/*
 * Builds a home match card by adding a team name to the shared match card mapping. The match
 * becomes a single FixtureInfo. The tag list reports which fixtures are enabled, and only the
 * enabled keys are passed on with the ticket and live id maps.
 */
package com.cysanix.football.burnley.home.mappers

import com.belralin.icutils.utils.StringResourceItem
import com.cysanix.football.burnley.broadcasters.domain.Broadcaster
import com.cysanix.football.burnley.common.ui.mappers.MatchCardItemMapper
import com.cysanix.football.burnley.home.entities.HomeMatchCardItem
import com.cysanix.football.core.domain.models.Match
import com.cysanix.notification.tags.core.common.FixtureInfo
import com.cysanix.notification.tags.core.common.checkIfFixturesAreEnabled
import com.cysanix.notification.tags.core.domain.models.Tag

data object HomeMatchCardItemMapper {

    fun map(
        teamName: StringResourceItem,
        match: Match,
        ticketIds: Map<String, String>,
        tags: List<Tag>,
        liveIds: Map<String, String>,
        broadcaster: Broadcaster?,
    ): HomeMatchCardItem {
        val fixtureId = match.matchId.toString()
        // The team ids fill the abbreviation fields, so the tag check matches on ids.
        val fixture = FixtureInfo(
            fixtureId = fixtureId,
            homeAbbreviation = match.homeTeam.id,
            awayAbbreviation = match.awayTeam.id,
        )

        // The filter keeps only keys whose value is true, so a disabled fixture adds nothing. The
        // broadcaster lambda returns null when no broadcaster is given.
        val matchCardItem = MatchCardItemMapper.map(
            match,
            ticketIds,
            tags.checkIfFixturesAreEnabled(listOf(fixture))
                .filterValues { it }
                .keys
                .toList(),
            liveIds,
        ) { broadcaster?.name }

        return HomeMatchCardItem(
            teamName = teamName,
            matchCardItem = matchCardItem,
        )
    }
}
