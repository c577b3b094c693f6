/*
 * A preference key with its options and a nullable set flag.
 */
package com.cysanix.fs2.profile.core.domain.models

interface ClientPreferences {
    val key: String
    val options: List<ClientPreferencesOption>
    val set: Boolean?
}
