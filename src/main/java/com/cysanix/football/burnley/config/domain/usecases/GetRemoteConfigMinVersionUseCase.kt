/*
 * Reads the Android minimum version code from the last remote config value on the default
 * dispatcher and always returns a non-null Int.
 */
package com.cysanix.football.burnley.config.domain.usecases

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.config.domain.RemoteConfigDataSource
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.lastOrNull

class GetRemoteConfigMinVersionUseCase @Inject constructor(
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    /**
     * When the flow is empty or any field on the path is null, the result is Int.MIN_VALUE, which
     * is lower than every other Int.
     */
    suspend operator fun invoke(): Int = withContext(coroutineDispatchers.default) {
        remoteConfigDataSource
            .getRemoteConfig()
            .lastOrNull()
            ?.data
            ?.minVersionCode
            ?.android
            ?: Int.MIN_VALUE
    }
}
