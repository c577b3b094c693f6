/*
 * Declares a login call that sends an email address and password and emits one
 * StreamLoginResponse.
 */
package com.cysanix.auth.providers.stream

import io.reactivex.Single

import o.b0.f_2
import o.b0.t

interface StreamLoginService {

    @f_2("v1/session/start/")
    fun login(
            @t("emailaddress") emailAddress: String,
            @t("password") password: String
    ): Single<StreamLoginResponse>

}
