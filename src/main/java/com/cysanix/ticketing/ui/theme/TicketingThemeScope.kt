/*
 * Empty receiver type whose DSL marker stops nested lambdas from implicitly reaching an outer
 * receiver.
 */
package com.cysanix.ticketing.ui.theme

import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
interface TicketingThemeScope
