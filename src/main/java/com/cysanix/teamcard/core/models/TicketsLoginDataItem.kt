/*
 * Data-class counterpart of TicketsLoginDataApi that holds the login token.
 */
package com.cysanix.teamcard.core.models

data class TicketsLoginDataItem(
    var token: String
)
