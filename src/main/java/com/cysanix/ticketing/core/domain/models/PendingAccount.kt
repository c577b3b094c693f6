/*
 * Name and verification email may be null; accountLink is always present.
 */
package com.cysanix.ticketing.core.domain.models

interface PendingAccount {
    val name: String?
    val verificationEmail: String?
    val accountLink: PendingAccountLink
}
