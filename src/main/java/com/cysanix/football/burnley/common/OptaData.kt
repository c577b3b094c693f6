/*
 * Holds the four team keys used to look up BridgeData values.
 */
package com.cysanix.football.burnley.common

object OptaData {
    const val MENS_OPTA_ID = "t90"
    const val U21_OPTA_ID = "t19587"
    const val U18_OPTA_ID = "t7601"
    const val WOMENS_OPTA_ID = "t13771"
}
