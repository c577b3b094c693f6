/*
 * Converts a possibly null account-link API response into the domain link result.
 */
package com.cysanix.ticketing.core.data.api.models

import com.cysanix.ticketing.core.domain.models.AccountLinkResult

/**
 * A null response, or a null or blank id, yields Success.
 */
fun ApiAccountLinkResponse?.toAccountLinkResult(): AccountLinkResult = if (this?.sourceSystemId?.isNotBlank() == true) {
    AccountLinkResult.VerificationRequired
} else {
    AccountLinkResult.Success
}
