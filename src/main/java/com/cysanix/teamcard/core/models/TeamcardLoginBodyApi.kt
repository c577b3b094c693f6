/*
 * Username-and-password request body for TeamcardLoginService.oAuthLogin.
 */
package com.cysanix.teamcard.core.models

class TeamcardLoginBodyApi(
    val username: String,
    val password: String
)
