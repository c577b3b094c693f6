/*
 * Link outcome: either linked at once, or verification still required.
 */
package com.cysanix.ticketing.core.domain.models

sealed interface AccountLinkResult {
    object Success: AccountLinkResult
    object VerificationRequired: AccountLinkResult
}
