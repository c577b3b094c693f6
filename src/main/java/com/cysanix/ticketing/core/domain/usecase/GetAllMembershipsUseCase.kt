/*
 * Returns the stored memberships as a flow, on the default dispatcher. When asked, it first syncs
 * them through the data source using an auth token. Any failure in fetching the token or syncing
 * is swallowed, so the flow is returned either way.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.MembershipsDataSource
import com.cysanix.ticketing.core.domain.models.Membership
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GetAllMembershipsUseCase @Inject constructor(
    private val membershipsDataSource: MembershipsDataSource,
    private val dispatchers: CoroutineDispatchers
) {
    /**
     * freshFetch defaults to false, so by default no sync is attempted and only the stored flow is
     * returned.
     */
    suspend operator fun invoke(
        freshFetch: Boolean = false
    ): Flow<List<Membership>> = withContext(dispatchers.default) {
        if (freshFetch) {
            try {
                val authToken = Ticketing.handleAuthTokenRequest()
                membershipsDataSource.syncAllMemberships(authToken)
            } catch (e: Throwable) {
                // A failed sync is ignored; the stored memberships are still returned
            }
        }

        // Obtained only after any sync attempt has finished or failed.
        membershipsDataSource.getAllMembershipsFlow()
    }
}
