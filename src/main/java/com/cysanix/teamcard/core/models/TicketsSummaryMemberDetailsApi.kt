/*
 * Holds a member's personal, contact and status details as non-null strings that must all be
 * supplied at construction.
 */
package com.cysanix.teamcard.core.models

class TicketsSummaryMemberDetailsApi constructor(
    var title: String,
    var firstName: String,
    var lastName: String,
    var birthDate: String,
    var companyName: String,
    var address: String,
    var postcode: String,
    var landline: String,
    var mobile: String,
    var email: String,
    var country: String,
    var memberStatus: String
)
