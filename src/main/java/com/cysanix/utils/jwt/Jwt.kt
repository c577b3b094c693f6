package com.cysanix.utils.jwt

import com.auth0.android.jwt.JWT

/** The subject (`sub`) of this JWT, given bare or as an Authorization value ("Bearer ..."). */
fun String.jwtSubject(): String? = JWT(removePrefix("Bearer ")).subject
