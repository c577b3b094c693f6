package com.cysanix.utils.jwt

import com.auth0.android.jwt.JWT

/** The subject (`sub`) of this JWT. */
fun String.jwtSubject(): String? = JWT(this).subject
