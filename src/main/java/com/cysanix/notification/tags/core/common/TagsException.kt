/*
 * Turns Retrofit responses into either a body or a TagsException. A failed response has its JSON
 * error body parsed. A 409 whose error code is device_exists becomes DeviceExistsException, and
 * every other failure becomes GenericTagsException.
 */
package com.cysanix.notification.tags.core.common

import com.cysanix.network2.core.utils.HttpStatusCode
import com.cysanix.network2.core.utils.httpStatusCode
import java.util.Locale
import org.json.JSONObject
import retrofit2.Response

fun <T : Any> Response<T>.handleServerResponse(): T {
    if (!isSuccessful) {
        throw toException()
    }

    // A successful response with a null body is thrown as IllegalArgumentException, not as a
    // TagsException.
    return body() ?: throw IllegalArgumentException("Response body will always be present for successful calls")
}

fun <T> Response<T>.toException(): TagsException {
    return try {
        val httpStatusCode = httpStatusCode(code())
        val errorBody = errorBody()
        val errorBodyStr = errorBody?.string()
        // Expects a body shaped like {"error":{"code":...},"message":...}. A null body or a
        // missing field throws here and is caught below.
        val json = JSONObject(errorBodyStr!!)
        // Lowercased so that "DEVICE_EXISTS" and "device_exists" both match in handleHttpConflict.
        val errorCode = json.getJSONObject("error").getString("code").lowercase(Locale.ENGLISH)
        val message = json.getString("message")
        when (httpStatusCode) {
            HttpStatusCode.Conflict -> handleHttpConflict(errorCode, message)
            else -> GenericTagsException(message)
        }
    } catch (e: Throwable) {
        // Any parse failure falls back to the HTTP status message, so the caller still gets a
        // TagsException.
        GenericTagsException(message())
    }
}

/**
 * Only device_exists has its own type. Unknown codes keep the server's message in a
 * GenericTagsException.
 */
fun handleHttpConflict(errorCode: String, errorMessage: String): TagsException {
    return when (errorCode) {
        "device_exists" -> DeviceExistsException(errorMessage)
        else -> GenericTagsException(errorMessage)
    }
}

/** A failed call to the tags server. */
sealed class TagsException(message: String?) : Exception(message)

/** The device is already registered (409, device_exists). */
class DeviceExistsException(message: String?) : TagsException(message)

class GenericTagsException(message: String?) : TagsException(message)
