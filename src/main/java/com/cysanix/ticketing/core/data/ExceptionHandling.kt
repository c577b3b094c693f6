/*
 * Turns a Retrofit response from the ticket-redeem call into either its body or a
 * RedeemTicketsException. The public extension returns the body on success and otherwise hands off
 * to the private mapper. That mapper reads the HTTP status and the JSON error body to pick an
 * exception subtype. Any failure while reading or parsing falls back to the unknown exception
 * carrying the response's HTTP message.
 */
package com.cysanix.ticketing.core.data

import com.cysanix.network2.core.utils.HttpStatusCode
import com.cysanix.network2.core.utils.httpStatusCode
import com.cysanix.ticketing.core.domain.models.RedeemTicketsException
import org.json.JSONObject
import retrofit2.Response

/**
 * Inspects this response and, if successful, returns its body; otherwise, throws an
 * exception encapsulating the error.
 */
internal fun <T> Response<T>.handleTicketRedeemServerResponse(): T {
    if (isSuccessful) {
        // A successful response with a null body fails here with IllegalArgumentException, not a
        // redeem exception.
        return requireNotNull(body()) {
            "Response body will always be present for successful calls"
        }
    }

    throw toException()
}

/**
 * Inspects this response and returns a matching exception.
 */
private fun <T> Response<T>.toException(): RedeemTicketsException =
    runCatching {
        val responseStatus = httpStatusCode(code())
        // A missing or non-JSON error body throws here, before the 404 check, so even a 404 then
        // ends as the unknown exception via runCatching.
        val errorMessageJson = JSONObject(errorBody()?.string()!!)
        if (responseStatus == HttpStatusCode.NotFound) {
            RedeemTicketsException.RedeemCodeIsNotFoundException(responseStatus.name)
        } else {
            // Lowercased so matching ignores case, e.g. "TICKET_EXPIRED" still maps to the expired
            // exception.
            val dataResponseCode = errorMessageJson.getString("data").lowercase()
            val errorMessage = errorMessageJson.getString("message")
            // Map the error code string to the matching redeem tickets exception
            when (dataResponseCode) {
                TICKET_DELETED -> RedeemTicketsException.RedeemCodeContainsNoTicketsException(errorMessage)
                TICKET_ASSIGNED -> RedeemTicketsException.RedeemCodeHasAlreadyBeenRedeemedException(
                    errorMessage,
                )
                TICKET_EXPIRED -> RedeemTicketsException.RedeemCodeHasExpiredException(errorMessage)
                TICKET_INVALID_VERSION -> RedeemTicketsException.RedeemIncorrectAppVersionException(
                    errorMessage,
                )
                else -> RedeemTicketsException.RedeemUnknownException(errorMessage)
            }
        }
    }.getOrDefault(RedeemTicketsException.RedeemUnknownException(message()))

/**
 * Values of the error body's data field, compared after lowercasing.
 */
private const val TICKET_DELETED = "ticket_deleted"
private const val TICKET_ASSIGNED = "ticket_assigned"
private const val TICKET_EXPIRED = "ticket_expired"
private const val TICKET_INVALID_VERSION = "ticket_invalid_version"
