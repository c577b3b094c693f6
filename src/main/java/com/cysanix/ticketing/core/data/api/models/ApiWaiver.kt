/*
 * Serializable waiver holding its list of questions, implementing the domain Waiver contract with
 * the API question type.
 */
package com.cysanix.ticketing.core.data.api.models

import com.cysanix.ticketing.core.domain.models.Waiver
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiWaiver(
    override val questions: List<ApiWaiverQuestion>
) : Waiver
