/*
 * Reads the bridge events season id from the last value emitted by the remote config flow, with
 * the work done on the default dispatcher.
 */
package com.cysanix.football.burnley.config.domain.usecases

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.config.domain.RemoteConfigDataSource
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.lastOrNull

class GetRemoteConfigBridgeEventsSeasonIdUseCase @Inject constructor(
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    suspend operator fun invoke(): String? = withContext(coroutineDispatchers.default) {
        // Gives null when the flow emits nothing or when data, bridgeEvents or seasonId is null.
        remoteConfigDataSource.getRemoteConfig().lastOrNull()?.data?.bridgeEvents?.seasonId
    }
}
