/*
 * Lists the two layout states of the match header: collapsed and expanded.
 */
package com.cysanix.football.burnley.matchcentre.entities

enum class MatchHeaderLayoutState {
  COLLAPSED,
  EXPANDED,
}
