/*
 * Exposes only a nullable pass URL; callers must handle null.
 */
package com.cysanix.ticketing.core.domain.models

interface NFCPass {
    val url: String?
}
