/*
 * Sealed set of redeem failures, so a when over its cases can be exhaustive; each case is a data
 * class compared by errorMessage.
 */
package com.cysanix.ticketing.core.domain.models

/**
 * Exception() gets no message, so Throwable.message stays null; read errorMessage instead.
 */
sealed class RedeemTicketsException(
    open val errorMessage: String,
): Exception() {
    data class RedeemCodeContainsNoTicketsException(override val errorMessage: String) : RedeemTicketsException(errorMessage)
    data class RedeemCodeHasAlreadyBeenRedeemedException(override val errorMessage: String) : RedeemTicketsException(errorMessage)
    data class RedeemCodeHasExpiredException(override val errorMessage: String) : RedeemTicketsException(errorMessage)
    data class RedeemCodeIsNotFoundException(override val errorMessage: String) : RedeemTicketsException(errorMessage)
    data class RedeemIncorrectAppVersionException(override val errorMessage: String) : RedeemTicketsException(errorMessage)
    data class RedeemUnknownException(override val errorMessage: String) : RedeemTicketsException(errorMessage)
}
