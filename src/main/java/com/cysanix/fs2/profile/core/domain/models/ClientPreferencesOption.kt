/*
 * One choice within a preference, with its position, deprecation flag, optional links and
 * metadata.
 */
package com.cysanix.fs2.profile.core.domain.models

interface ClientPreferencesOption {
    val id: Int
    val index: Int
    val deprecated: Boolean
    val linkedIds: List<ClientPreferenceLinkedId>?
    val metadata: Map<String, String>?
    val selected: Boolean?
    val value: String
}
