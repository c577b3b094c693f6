/*
 * Declares an empty marker annotation with no parameters or meta-annotations.
 */
package com.cysanix.football.burnley.common.ui.utils

annotation class DayNightPreviews
