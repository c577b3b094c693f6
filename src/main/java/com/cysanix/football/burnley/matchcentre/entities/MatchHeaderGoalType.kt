/*
 * Lists the kinds of goal that a header goal event can record.
 */
package com.cysanix.football.burnley.matchcentre.entities

enum class MatchHeaderGoalType {
  REGULAR,
  OWN_GOAL,
  PENALTY,
}
