package com.cysanix.network2.core.utils

enum class HttpStatusCode(val code: Int) {
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    NotFound(404),
    Conflict(409),
    InternalServerError(500),
    Unknown(-1),
}

fun httpStatusCode(code: Int): HttpStatusCode =
    HttpStatusCode.entries.firstOrNull { it.code == code } ?: HttpStatusCode.Unknown

/** The value of an Authorization header for this token. */
fun String.getTokenString(): String = "Bearer $this"
