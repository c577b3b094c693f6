/*
 * Login payload whose token Gson reads from the JSON field named jwt.
 */
package com.cysanix.teamcard.core.models

import com.google.gson.annotations.SerializedName

class TicketsLoginDataApi(
    @SerializedName("jwt")
    var token: String
)
