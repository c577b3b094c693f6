/*
 * Key function for list items that returns null for every item.
 */
package com.cysanix.football.burnley.home

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
