package com.cysanix.notification.tags.core.common

import com.cysanix.notification.tags.core.domain.models.SportTagType
import com.cysanix.notification.tags.core.domain.models.Tag

/** A fixture and its two teams, by the ids the tags name. */
data class FixtureInfo(val fixtureId: String, val homeAbbreviation: String, val awayAbbreviation: String)

/**
 * Whether alerts are on for each fixture, keyed by fixture id: the fixture's own tag decides
 * when there is one; without it, alerts are on when either team's tag is on.
 */
fun List<Tag>.checkIfFixturesAreEnabled(
    fixtures: List<FixtureInfo>,
    sportTagType: SportTagType = SportTagType.FOOTBALL_OPTA,
): Map<String, Boolean> {
    val values = associate { it.name to it.value }
    return fixtures.associate { fixture ->
        val fixtureTag = sportTagType.buildFixtureTagName(fixture.fixtureId)
        fixture.fixtureId to if (fixtureTag in values) {
            values[fixtureTag] == true
        } else {
            listOf(fixture.homeAbbreviation, fixture.awayAbbreviation)
                .any { values[sportTagType.buildTeamTagName(it)] == true }
        }
    }
}
