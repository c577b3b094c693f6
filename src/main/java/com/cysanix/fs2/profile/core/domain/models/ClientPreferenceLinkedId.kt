/*
 * Links a preference option to an id in a named source system.
 */
package com.cysanix.fs2.profile.core.domain.models

interface ClientPreferenceLinkedId {
    val sourceSystem: String
    val sourceSystemId: String
    val text: String?
}
