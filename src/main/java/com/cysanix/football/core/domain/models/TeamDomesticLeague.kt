/*
 * Competition and season ids pointing at a team's domestic league.
 */
package com.cysanix.football.core.domain.models

interface TeamDomesticLeague {
    val competitionId: Int
    val seasonId: Int
}
