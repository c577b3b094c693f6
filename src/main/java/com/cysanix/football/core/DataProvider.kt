/*
 * Names a football data source; the built-in Opta one reports "opta".
 */
package com.cysanix.football.core

interface DataProvider {
    val provider: String

    object OptaProvider : DataProvider {
        override val provider: String
            get() = "opta"
    }
}
