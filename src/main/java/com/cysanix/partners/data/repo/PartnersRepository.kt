/*
 * Adapts the remote service to PartnersDataSource by binding a fixed team id, so callers fetch
 * partners without supplying one.
 */
package com.cysanix.partners.data.repo

import com.cysanix.partners.data.model.Partner
import com.cysanix.partners.data.remote.PartnersService

import io.reactivex.Single

class PartnersRepository(
    override val service: PartnersService,
    override val teamId: String
): PartnersDataSource {

    override fun getPartners(): Single<List<Partner>> = service.getPartners(teamId)
}
