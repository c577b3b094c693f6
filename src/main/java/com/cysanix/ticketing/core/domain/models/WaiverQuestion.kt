package com.cysanix.ticketing.core.domain.models

/**
 * answer is null while the question is unanswered.
 */
interface WaiverQuestion {
    val question: String
    val answer: String?
}
