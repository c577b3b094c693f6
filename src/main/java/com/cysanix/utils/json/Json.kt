package com.cysanix.utils.json

import kotlinx.serialization.json.Json

/**
 * The Json the Retrofit converters use: fields this version does not know are skipped, and
 * nulls or unknown enum values give the model's defaults.
 */
val defaultKtParser = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
    explicitNulls = false
}
