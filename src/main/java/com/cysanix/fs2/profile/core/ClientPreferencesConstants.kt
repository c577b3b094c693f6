/*
 * Defines the string keys under which client preference values are stored and requested.
 */
package com.cysanix.fs2.profile.core

const val FAVOURITE_TEAM_PREFERENCE = "favouriteTeam"
const val FAVOURITE_DOMESTIC_TEAM_PREFERENCE = "favouriteDomesticTeam"
const val FAVOURITE_INTERNATIONAL_TEAM_PREFERENCE = "favouriteInternationalTeam"
const val AGE_RANGE_PREFERENCE = "ageRange"
