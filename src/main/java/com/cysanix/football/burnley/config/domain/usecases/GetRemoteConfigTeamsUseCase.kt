/*
 * Fetches the teams from the last remote config value on the default dispatcher, returning an
 * empty list when none exist.
 */
package com.cysanix.football.burnley.config.domain.usecases

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.config.domain.RemoteConfigDataSource
import com.cysanix.football.burnley.config.domain.models.RemoteConfigTeam
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.lastOrNull

class GetRemoteConfigTeamsUseCase @Inject constructor(
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    suspend operator fun invoke(): List<RemoteConfigTeam> = withContext(
        context = coroutineDispatchers.default
    ) {
        // lastOrNull waits for the flow to complete; an empty flow, null data or null teams all
        // give listOf().
        remoteConfigDataSource.getRemoteConfig().lastOrNull()
            ?.data?.teams ?: listOf()
    }

}
