/*
 * Describes the Retrofit GET that fetches a client's events page by page. The client id fills the
 * path, and each filter, the sort and the paging values become query parameters.
 */
package com.cysanix.bridge.events.core.data

import com.cysanix.bridge.events.core.data.entities.ApiEventResponse
import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BridgeEventService {
	/**
	 * Retrofit leaves null query values out of the URL. A list repeats its parameter once per
	 * element, so teamIds [a, b] gives teamId=a&teamId=b.
	 */
	@GET("v2/public/clients/{clientId}/events")
	suspend fun getEvents(
		@Path("clientId") clientId: String,
		@Query("competitionId") competitionIds: List<String>? = null,
		@Query("excludeCompetitionId") excludedCompetitionIds: List<String>? = null,
		@Query("teamId") teamIds: List<String>? = null,
		@Query("squadType") squadType: String?,
		@Query("statusGroup") statusGroup: List<String>,
		@Query("seasonId") seasonId: String?,
		@Query("sort") sort: String?,
		@Query("page") page: Int,
		@Query("size") size: Int
	): NetworkResponse<List<ApiEventResponse>>
}
