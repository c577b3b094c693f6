package com.cysanix.network2.core.models

import kotlinx.serialization.Serializable

/** The `{"data": ...}` envelope of the maker's APIs. */
@Serializable
data class NetworkResponse<T>(val data: T)
