/*
 * Fetches waiver questions and a ticket's saved waiver answers, and saves new answers, by calling
 * the Retrofit waiver service on the io dispatcher. For reads, it returns only the data payload of
 * each NetworkResponse. For updates, it turns a key-to-value map into ApiWaiverQuestion entries
 * wrapped in one ApiWaiver.
 */
package com.cysanix.ticketing.core.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.data.api.WaiverService
import com.cysanix.ticketing.core.data.api.models.ApiWaiver
import com.cysanix.ticketing.core.data.api.models.ApiWaiverQuestion
import com.cysanix.ticketing.core.domain.WaiverDataSource
import kotlinx.coroutines.withContext

internal class WaiverRepository(
    private val service: WaiverService,
    private val dispatchers: CoroutineDispatchers
) : WaiverDataSource {

    override suspend fun getQuestions(authToken: String): List<ApiWaiverQuestion> =
        withContext(dispatchers.io) {
            service.getQuestions(authToken).data
        }

    override suspend fun getUserWaiverAnswers(authToken: String, ticketId: String): ApiWaiver =
        withContext(dispatchers.io) {
            service.getUserWaiverAnswers(authToken, ticketId).data
        }

    override suspend fun updateWaiver(
        authToken: String,
        ticketId: String,
        responses: Map<String, String>
    ) = withContext(dispatchers.io) {
        // Each map entry becomes one ApiWaiverQuestion built from its key and value, so an empty
        // map sends an ApiWaiver with an empty list.
        val waiverResponses = responses.map { ApiWaiverQuestion(it.key, it.value) }
        service.updateWaiver(authToken, ticketId, ApiWaiver(waiverResponses))
    }
}
