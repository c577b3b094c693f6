/*
 * Data-class counterpart of TicketsLoginResponseApi that wraps a TicketsLoginDataItem.
 */
package com.cysanix.teamcard.core.models

data class TicketsLoginResponseItem(
    var data: TicketsLoginDataItem
)
