/*
 * Returns the links section of the last remote config value emitted by the data source, reading it
 * on the default dispatcher.
 */
package com.cysanix.football.burnley.config.domain.usecases

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.config.domain.RemoteConfigDataSource
import com.cysanix.football.burnley.config.domain.models.RemoteConfigLinks
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.lastOrNull

class GetRemoteConfigLinksUseCase @Inject constructor(
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    suspend operator fun invoke(): RemoteConfigLinks? = withContext(coroutineDispatchers.default) {
        // lastOrNull collects the flow to its end and keeps only the final emission, so earlier
        // values are ignored; a null at any step yields null.
        remoteConfigDataSource.getRemoteConfig().lastOrNull()?.data?.links
    }
}
