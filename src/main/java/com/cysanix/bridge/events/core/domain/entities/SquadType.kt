/*
 * Maps each sport's squad categories to a query string and maps those strings back to objects.
 * Football and Rugby are sealed groups of singleton objects, and each group's fromQuery recognises
 * only that group's own strings.
 */
package com.cysanix.bridge.events.core.domain.entities

sealed class SquadType(open val query: String) {
    sealed class Football(override val query: String) : SquadType(query) {
        object FirstTeam : Football("FirstTeam")
        object Women : Football("WomensTeam")
        object Youth : Football("YouthTeam")
        object Under18s : Football("Under18s")
        object Under21s : Football("Under21s")

        /**
         * A member function, not in a companion object, so it is called on an existing Football
         * value. Matching is exact: "Under18s" gives Under18s, while "under18s" or "Women" gives
         * null.
         */
        fun fromQuery(query: String) =
            when (query) {
                FirstTeam.query -> FirstTeam
                Women.query -> Women
                Under18s.query -> Under18s
                Under21s.query -> Under21s
                Youth.query -> Youth
                else -> null
            }
    }

    sealed class Rugby(override val query: String) : SquadType(query) {
        object Men : Rugby("Men")
        object Women : Rugby("Women")
        object Development : Rugby("Development")
        object AgeGrade : Rugby("AgeGrade")
        object Domestic : Rugby("Domestic")

        companion object {
            /**
             * Callable as SquadType.Rugby.fromQuery. "Women" gives Rugby.Women, whereas
             * Football.Women uses the string "WomensTeam". Any unmatched string gives null.
             */
            fun fromQuery(query: String) =
                when (query) {
                    Men.query -> Men
                    Women.query -> Women
                    Development.query -> Development
                    AgeGrade.query -> AgeGrade
                    Domestic.query -> Domestic
                    else -> null
                }
        }
    }
}
