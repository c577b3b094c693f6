/*
 * Names the three standings table filter choices: all, home and away.
 */
package com.cysanix.football.ui.standings.layouts

enum class StandingsTableFilter {
    ALL,
    HOME,
    AWAY
}
