/*
 * Waiver access by auth token: fetch the questions, read one ticket's saved answers, which may be
 * null, and submit answers as a string map.
 */
package com.cysanix.ticketing.core.domain

import com.cysanix.ticketing.core.domain.models.Waiver
import com.cysanix.ticketing.core.domain.models.WaiverQuestion

interface WaiverDataSource {
    suspend fun getQuestions(authToken: String): List<WaiverQuestion>
    suspend fun getUserWaiverAnswers(authToken: String, ticketId: String): Waiver?
    suspend fun updateWaiver(authToken: String, ticketId: String, responses: Map<String, String>)
}
