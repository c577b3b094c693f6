/*
 * Login result callback: a token on success, or a cancellation with an optional error.
 */
package com.cysanix.auth.ui

import sdk.icauth.core.error.ICAuthException

interface ICAuthLoginListener {
    fun onLoginSuccess(token: String)
    fun onLoginCancelled(reason: ICAuthException? = null)
}
