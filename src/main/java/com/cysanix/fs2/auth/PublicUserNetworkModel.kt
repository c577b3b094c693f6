package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

/** Another user as the sign-in server shows them to everyone. */
@Serializable
data class PublicUserNetworkModel(val id: String)
