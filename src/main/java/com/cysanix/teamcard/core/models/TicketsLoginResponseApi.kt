/*
 * Login response envelope whose data field wraps the JWT payload.
 */
package com.cysanix.teamcard.core.models

class TicketsLoginResponseApi(
    var data: TicketsLoginDataApi
)
