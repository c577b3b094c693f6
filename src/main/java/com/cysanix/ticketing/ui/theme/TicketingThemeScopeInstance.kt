/*
 * Stateless singleton implementing the empty scope interface, so one shared instance can serve as
 * its receiver.
 */
package com.cysanix.ticketing.ui.theme

internal object TicketingThemeScopeInstance : TicketingThemeScope
