/*
 * Holds one broadcaster, identified only by its name string.
 */
package com.cysanix.football.burnley.broadcasters.domain

data class Broadcaster(
  val name: String,
)
