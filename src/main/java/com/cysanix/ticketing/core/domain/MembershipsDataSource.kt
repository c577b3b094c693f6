/*
 * Membership access: token-free Flows of all memberships or of one by id, and token-taking suspend
 * calls to fetch an NFC pass or sync.
 */
package com.cysanix.ticketing.core.domain

import com.cysanix.ticketing.core.domain.models.Membership
import com.cysanix.ticketing.core.domain.models.NFCPass
import kotlinx.coroutines.flow.Flow

interface MembershipsDataSource {
    fun getAllMembershipsFlow(): Flow<List<Membership>>
    fun getMembershipFlow(membershipId: String): Flow<Membership?>
    suspend fun getMembershipPass(authToken: String, membershipId: String): NFCPass?
    suspend fun syncAllMemberships(token: String)
}
