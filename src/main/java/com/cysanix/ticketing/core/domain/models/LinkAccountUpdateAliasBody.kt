/*
 * Carries only an alias string, the same value updateLinkAccountAlias takes.
 */
package com.cysanix.ticketing.core.domain.models

interface LinkAccountUpdateAliasBody {
    val alias: String
}
