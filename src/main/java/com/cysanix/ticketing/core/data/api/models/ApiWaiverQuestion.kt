/*
 * Serializable API model for a waiver question and its optional answer, exposed through the
 * WaiverQuestion domain interface.
 */
package com.cysanix.ticketing.core.data.api.models

import com.cysanix.ticketing.core.domain.models.WaiverQuestion
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiWaiverQuestion(
    override val question: String,
    override val answer: String?,
) : WaiverQuestion
