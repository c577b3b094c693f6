package com.cysanix.notification.tags.core.domain.models

/** The data provider whose ids a team or fixture tag names, e.g. `football_opta_fixture_123`. */
enum class SportTagType(val prefix: String) {
    FOOTBALL_OPTA("football_opta");

    fun buildTeamTagName(teamId: String): String = "${prefix}_team_$teamId"

    fun buildFixtureTagName(fixtureId: String): String = "${prefix}_fixture_$fixtureId"
}
