/*
 * Serves memberships to the domain layer by reading them from the local DAO and refreshing that
 * store from the remote service. Reads are passed through as DAO flows, while syncing writes
 * mapped server data into the DAO rather than returning it. Fetching an NFC pass skips the
 * database and goes straight to the service.
 */
package com.cysanix.ticketing.core.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.data.api.MembershipService
import com.cysanix.ticketing.core.data.db.MembershipDao
import com.cysanix.ticketing.core.domain.MembershipsDataSource
import com.cysanix.ticketing.core.domain.models.Membership
import com.cysanix.ticketing.core.domain.models.NFCPass
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

internal class MembershipsRepository(
    private val service: MembershipService,
    private val membershipDao: MembershipDao,
    private val dispatchers: CoroutineDispatchers
) : MembershipsDataSource {

    override fun getAllMembershipsFlow(): Flow<List<Membership>> {
        return membershipDao.getAllMembershipsFlow()
    }

    override fun getMembershipFlow(membershipId: String): Flow<Membership?> {
        return membershipDao.getMembership(membershipId)
    }

    /**
     * Runs on the caller's dispatcher, unlike getMembershipPass, which switches to the IO
     * dispatcher; the whole fetched list is handed to the DAO in one call.
     */
    override suspend fun syncAllMemberships(token: String) {
        service.getMemberships(token).data
            .let(MembershipsMapper::mapToDbModel)
            .let { membershipDao.updateAllMemberships(it) }
    }

    override suspend fun getMembershipPass(
        authToken: String,
        membershipId: String
    ): NFCPass = withContext(dispatchers.io) {
        service.getMembershipNFCPassUrl(authToken, membershipId).data
    }
}
