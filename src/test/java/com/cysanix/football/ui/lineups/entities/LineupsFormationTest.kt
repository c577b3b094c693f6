/*
 * Checks that every formation code the match data can send parses into a formation with places 1
 * to 11 and no twelfth, and that only the bare digit form is accepted.
 */
package com.cysanix.football.ui.lineups.entities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The line-ups pitch places each starter by the formation code that the match data sends. */
class LineupsFormationTest {

    private val codes = listOf(
        "343", "352", "433", "442", "451", "532", "541", "3142", "3241", "3331", "3412", "3421",
        "343d", "3511", "4132", "4141", "4222", "4231", "4240", "4312", "4321", "4411", "41212"
    )

    @Test
    fun everyCodeGivesAFormationWithAPlaceForEachOfElevenPlayers() {
        for (code in codes) {
            val formation = LineupsFormation.parseString(code)
            assertNotNull(code, formation)
            for (place in 1..11) {
                assertNotNull("$code place $place", formation!!.playerPositions.getPosition(place))
            }
            assertNull(formation!!.playerPositions.getPosition(12))
            // The digits of the formatted string add to ten, so "4-4-2" gives 4+4+2 = 10; letters
            // such as the d in "343d" are filtered out before summing.
            assertEquals(code, 10, formation.formattedString.filter { it.isDigit() }.sumOf { it.digitToInt() })
        }
        assertEquals("4-4-2", LineupsFormation.parseString("442")?.formattedString)
    }

    @Test
    fun onlyTheCompactCodeParses() {
        // A dashed code, a leading space and null all give null rather than a formation.
        assertNull(LineupsFormation.parseString("4-4-2"))
        assertNull(LineupsFormation.parseString(" 442"))
        assertNull(LineupsFormation.parseString(null))
    }
}
