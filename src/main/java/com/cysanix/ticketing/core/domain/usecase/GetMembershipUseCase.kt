/*
 * Returns a Flow for one membership id from MembershipsDataSource, obtained on the default
 * dispatcher. Unlike the pass lookups, it requests no auth token.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.domain.MembershipsDataSource
import com.cysanix.ticketing.core.domain.models.Membership
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GetMembershipUseCase
    @Inject
    constructor(
        private val membershipsDataSource: MembershipsDataSource,
        private val coroutineDispatchers: CoroutineDispatchers,
    ) {
        suspend operator fun invoke(membershipId: String): Flow<Membership?> {
            // Only creating the Flow runs on the default dispatcher. Collecting it happens later
            // in the collector's context, unless the flow switches context itself.
            return withContext(coroutineDispatchers.default) {
                membershipsDataSource.getMembershipFlow(membershipId)
            }
        }
    }
