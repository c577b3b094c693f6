/*
 * Maps a list index to the content type of the item at that index; an index outside items throws.
 */
package com.cysanix.football.burnley.home

class ItemContentTypeLookup(
        private val contentType: (Any?) -> Any?,
        private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
