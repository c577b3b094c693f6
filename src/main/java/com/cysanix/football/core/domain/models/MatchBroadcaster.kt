/*
 * A broadcaster whose logos map has the type that default() reads.
 */
package com.cysanix.football.core.domain.models

interface MatchBroadcaster {
    val id: String
    val name: String?
    val logos: Map<String, String?>
    val source: String?
}
