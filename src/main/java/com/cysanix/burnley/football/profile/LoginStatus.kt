/*
 * Login states that carry an optional first name; only LoggedIn can supply one, while Unknown and
 * NotLoggedIn always hold null.
 */
package com.cysanix.burnley.football.profile

sealed class LoginStatus(open val firstName: String?) {

    data object Unknown: LoginStatus(null)
    data object NotLoggedIn: LoginStatus(null)
    data class LoggedIn(override val firstName: String?): LoginStatus(firstName)

}
