/*
 * Nullable, null-defaulted counterpart of the member fields in TicketsSummaryMemberDetailsApi.
 */
package com.cysanix.teamcard.core.models

/**
 * Only birthDate is val, so after construction it can change only through copy().
 */
data class TicketsSummaryMemberDetailsItem (
    var title: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    val birthDate: String? = null,
    var companyName: String? = null,
    var address: String? = null,
    var postcode: String? = null,
    var landline: String? = null,
    var mobile: String? = null,
    var email: String? = null,
    var country: String? = null,
    var memberStatus: String? = null
)
