/*
 * Input checks for JWT expiry, email format and a non-empty password.
 */
package com.cysanix.auth2.core

import android.util.Patterns
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import java.util.Locale
import java.util.regex.Pattern

fun String?.isJwtValid() : Boolean {
    return if (this.isNullOrEmpty()) {
        false
    } else {
        return try {
            val jwt = JWT(this)
            // isExpired(0) allows no clock leeway, and a token that fails to decode counts as
            // invalid.
            !jwt.isExpired(0)
        } catch (e: DecodeException) {
            false
        }
    }
}

/**
 * The input is lowercased and trimmed before matching, so surrounding spaces still pass.
 */
fun String.isValidEmail() =
    this.isNotEmpty() && Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), this.lowercase(Locale.getDefault()).trim())

fun String.isValidPassword() = this.isNotEmpty()
