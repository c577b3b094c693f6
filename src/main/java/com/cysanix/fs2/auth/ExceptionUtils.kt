/*
 * Turns a Retrofit response from the auth server into either its body or a typed
 * FanScoreAuthException. On failure, toException reads the error JSON, lowercases its code and
 * picks one of four per-status tables by HTTP status. Each table maps known codes to specific
 * exception classes. Unknown codes, or statuses other than 400, 401, 403 and 404, give
 * GenericFanScoreAuthException with the server's message. Any failure while reading the body gives
 * one carrying the HTTP status message instead.
 */
package com.cysanix.fs2.auth

import com.cysanix.network2.core.utils.HttpStatusCode
import com.cysanix.network2.core.utils.httpStatusCode
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.util.Locale

/**
 * Returns the body of a 2xx response or throws the mapped exception. A successful response with a
 * null body fails through requireNotNull with IllegalArgumentException, not with an auth
 * exception.
 */
internal fun <T : Any> Response<T>.handleFanScoreServerResponse(): T {
    if (this.isSuccessful) {
        return requireNotNull(this.body()) { "Response body will always be present for successful calls" }
    } else {
        // toException only builds the exception, so the throw happens here.
        throw this.toException()
    }
}

// Maps the server's error JSON to a typed exception; falls back to the HTTP message if it can't be parsed.
private fun <T> Response<T>.toException(): FanScoreAuthException {
    // Every step inside the try falls through to the catch on failure, including JSONObject
    // lookups that throw JSONException for a missing key. For example, a 500 response with an HTML
    // body fails in the JSONObject constructor and yields GenericFanScoreAuthException(message()).
    return try {
        val httpStatusCode = httpStatusCode(code())
        // With no error body, checkNotNull throws IllegalStateException, which lands in the
        // fallback below.
        val actualErrorBody = checkNotNull(this.errorBody()?.toJSONObject())
        // The code comes from the nested "error" object but the message from the top level, so the
        // parser needs a shape like {"error":{"code":"EMAIL_USED"},"message":"..."}.
        // Locale.ENGLISH keeps "EMAIL_USED" lowercasing to "email_used" whatever the device locale
        // is.
        val errorCode = actualErrorBody
            .getJSONObject("error")
            .getString("code")
            .lowercase(Locale.ENGLISH)
        val errorMessage = actualErrorBody.getString("message")

        // Codes are only looked up under their own status. A code sent with a different status
        // falls to the generic exception. Two codes map to the same class: client_id_required
        // under 400 and client_id_missing under 401 both give MissingClientIdException.
        when (httpStatusCode) {
            HttpStatusCode.BadRequest -> handleHttpBadRequest(errorCode, errorMessage)
            HttpStatusCode.Unauthorized -> handleHttpUnauthorized(errorCode, errorMessage)
            HttpStatusCode.Forbidden -> handleHttpForbidden(errorCode, errorMessage)
            HttpStatusCode.NotFound -> handleHttpNotFound(errorCode, errorMessage)
            else -> GenericFanScoreAuthException(errorMessage)
        }
    } catch (e: Throwable) {
        // Catches Throwable, so errors as well as exceptions are swallowed here, and the server's
        // message is lost in favour of the HTTP status message.
        GenericFanScoreAuthException(this.message())
    }
}

/**
 * 400 table. For example, code "refresh_token_expired" returns ExpiredRefreshTokenException
 * carrying the server's message.
 */
private fun handleHttpBadRequest(errorCode: String, errorMessage: String): FanScoreAuthException {
    return when (errorCode) {
        // Begin: BadRequest errors
        "email_invalid" -> InvalidEmailException(errorMessage)
        "password_invalid" -> InvalidPasswordException(errorMessage)
        "email_same" -> EmailSameException(errorMessage)
        "email_used" -> EmailAlreadyUsedException(errorMessage)
        "account_verified" -> AccountAlreadyVerifiedException(errorMessage)
        "account_exists" -> AccountAlreadyExistsException(errorMessage)
        "language_invalid" -> InvalidLanguageException(errorMessage)
        "minor_age_invalid" -> MinorAccountInvalidAgeException(errorMessage)
        "minor_username_invalid" -> MinorAccountInvalidUsernameException(errorMessage)
        "minor_account_verified" -> MinorAccountAlreadyVerifiedException(errorMessage)
        "unsupported_response_type" -> UnsupportedResponseTypeException(errorMessage)
        "code_required" -> MissingCodeException(errorMessage)
        "code_invalid" -> InvalidCodeException(errorMessage)
        "client_id_required" -> MissingClientIdException(errorMessage)
        "user_id_invalid" -> InvalidUserIdException(errorMessage)
        "invalid_redirect_uri" -> InvalidRedirectException(errorMessage)
        "invalid_scope" -> InvalidScopeException(errorMessage)
        "invalid_authorization_code" -> InvalidAuthorizationCodeException(errorMessage)
        "bad_credentials" -> BadCredentialsException(errorMessage)
        "invalid_grant" -> InvalidGrantException(errorMessage)
        "error_form" -> FormErrorException(errorMessage)
        "error_validation" -> ValidationErrorException(errorMessage)
        "error_json" -> JSONErrorException(errorMessage)
        "invalid_request" -> InvalidRequestException(errorMessage)
        "grant_type_unsupported" -> UnsupportedGrantTypeException(errorMessage)
        "refresh_token_wrong_client" -> WrongClientForRefreshTokenException(errorMessage)
        "device_id_missing" -> DeviceIdMissingException(errorMessage)
        "refresh_token_malformed" -> MalformedRefreshTokenException(errorMessage)
        "refresh_token_invalid" -> InvalidRefreshTokenException(errorMessage)
        "refresh_token_expired" -> ExpiredRefreshTokenException(errorMessage)
        "access_token_malformed" -> MalformedAccessTokenException(errorMessage)
        "access_token_invalid" -> InvalidAccessTokenException(errorMessage)
        "access_token_expired" -> ExpiredAccessTokenException(errorMessage)
        else -> GenericFanScoreAuthException(errorMessage)
    }
}

/**
 * 401 table for credential, client and grant-type failures.
 */
private fun handleHttpUnauthorized(errorCode: String, errorMessage: String): FanScoreAuthException {
    return when (errorCode) {
        "password_incorrect" -> IncorrectPasswordException(errorMessage)
        "account_locked" -> AccountLockedException(errorMessage)
        "invalid_client" -> InvalidClientException(errorMessage)
        "client_id_missing" -> MissingClientIdException(errorMessage)
        "invalid_origin" -> InvalidOriginException(errorMessage)
        "bad_client_credentials" -> BadClientCredentialsException(errorMessage)
        "grant_type_unauthorized" -> UnauthorizedGrantTypeException(errorMessage)
        "grant_type_missing" -> MissingGrantTypeException(errorMessage)
        else -> GenericFanScoreAuthException(errorMessage)
    }
}

/**
 * 403 table. Note that "max_reset_email" maps to MaxResetPasswordAttemptsException.
 */
private fun handleHttpForbidden(errorCode: String, errorMessage: String): FanScoreAuthException {
    return when (errorCode) {
        "minor_change_password" -> MinorCannotChangePasswordException(errorMessage)
        "minor_reset_password" -> MinorCannotResetPasswordException(errorMessage)
        "minor_change_email" -> MinorCannotChangeEmailException(errorMessage)
        "minor_verify_email" -> MinorCannotVerifyEmailException(errorMessage)
        "account_not_minor" -> AccountNotMinorException(errorMessage)
        "max_reset_email" -> MaxResetPasswordAttemptsException(errorMessage)
        "max_verification_email" -> MaxVerificationEmailAttemptsException(errorMessage)
        "max_minor_verification_email" -> MaxMinorVerificationEmailAttemptsException(errorMessage)
        else -> GenericFanScoreAuthException(errorMessage)
    }
}

/**
 * 404 table, covering only the client_not_found and user_not_found codes.
 */
private fun handleHttpNotFound(errorCode: String, errorMessage: String): FanScoreAuthException {
    return when (errorCode) {
        "client_not_found" -> ClientNotFoundException(errorMessage)
        "user_not_found" -> UserNotFoundException(errorMessage)
        else -> GenericFanScoreAuthException(errorMessage)
    }
}

/**
 * string() reads and consumes the whole body, so the error body can be parsed only once. Text that
 * is not a JSON object throws JSONException, which toException catches.
 */
private fun ResponseBody.toJSONObject() = JSONObject(string())
