/*
 * Member-details request body for TeamcardLoginService.login, in which every field is mutable and
 * has a default.
 */
package com.cysanix.teamcard.core.models

class TicketsLoginBodyApi(
    var clientRef: String = "",
    var email: String = "",
    var birthDate: String = "",
    var mobile: String = "",
    var postcode: String = "",
    var surname: String = ""
)
