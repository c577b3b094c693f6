/*
 * Fetches the NFC pass for one membership id on the default dispatcher, passing an auth token from
 * Ticketing and the id to MembershipsDataSource.getMembershipPass. The result may be null.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.MembershipsDataSource
import com.cysanix.ticketing.core.domain.models.NFCPass
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetMembershipNFCPassUseCase
@Inject
constructor(
    private val membershipsDataSource: MembershipsDataSource,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    suspend operator fun invoke(membershipId: String): NFCPass? {
        return withContext(coroutineDispatchers.default) {
            // The token is requested on each call before the lookup. If handleAuthTokenRequest
            // throws, invoke throws and no pass is requested.
            val authToken = Ticketing.handleAuthTokenRequest()
            membershipsDataSource.getMembershipPass(authToken, membershipId)
        }

    }

}
