/*
 * Finds the team whose id matches the given Opta team id in the last remote config value and
 * returns its pulse team and competition ids. It returns null instead of failing when the config,
 * its team list, the matching team or either pulse id is missing.
 */
package com.cysanix.football.burnley.config.domain.usecases

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.config.domain.RemoteConfigDataSource
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.lastOrNull

class GetPulseIdsFromOptaTeamIdUseCase @Inject constructor(
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    suspend operator fun invoke(optaTeamId: String): PulseIds? = withContext(
        context = coroutineDispatchers.default
    ) {
        // We need nullability here so using runCatching
        runCatching {
            // first throws when no team matches and requireNotNull throws on a null list, so both
            // failures end up as the null from getOrNull.
            val team = requireNotNull(remoteConfigDataSource.getRemoteConfig().lastOrNull()?.data?.teams).first { team ->
                team.id == optaTeamId
            }
            // If a team matches but, say, pulseCompId is null, the whole result is null rather
            // than a partly filled PulseIds.
            PulseIds(
                teamId = requireNotNull(team.pulseTeamId),
                compId = requireNotNull(team.pulseCompId)
            )
        }.getOrNull()
    }
}
