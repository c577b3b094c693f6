/*
 * Defines a fixed catalogue of football formations, each a singleton pairing a dashed label with
 * grid coordinates for eleven players. parseString maps a compact digit code onto one of these
 * singletons, and callers get back an object carrying both the coordinates and the label. Every
 * formation follows one coordinate convention: y is largest on the keeper's row and shrinks toward
 * the front line, and x spreads each line across the width. Nothing here is mutable, so each
 * formation is one shared constant.
 */
package com.cysanix.football.ui.lineups.entities

/**
 * Both properties are fixed per subclass. Each map in this file uses keys 1 to 11 exactly once;
 * mapOf keeps only the last entry for a repeated key, so a duplicate would silently drop a player.
 * In every formation here, the first number passed to LineupsPlayerPositions equals the largest y,
 * which is key 1's y. The second number is the largest x rounded up to a whole number. New entries
 * should keep that relation.
 */
sealed class LineupsFormation(
    val playerPositions: LineupsPlayerPositions,
    val formattedString: String
) {

    /**
     * Four rows from y 4 down to y 1. Both back lines span x 1 to 4. The two strikers sit at 2.5 ∓
     * 0.75, so they centre on key 1's x of 2.5.
     */
    object FourFourTwo : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 4.0),
                2 to LineupsGridPosition(1.0, 3.0),
                5 to LineupsGridPosition(2.0, 3.0),
                6 to LineupsGridPosition(3.0, 3.0),
                3 to LineupsGridPosition(4.0, 3.0),
                7 to LineupsGridPosition(1.0, 2.0),
                4 to LineupsGridPosition(2.0, 2.0),
                8 to LineupsGridPosition(3.0, 2.0),
                11 to LineupsGridPosition(4.0, 2.0),
                10 to LineupsGridPosition(1.75, 1.0),
                9 to LineupsGridPosition(3.25, 1.0)
            ),
            4,
            4
        ),
        "4-4-2"
    )

    /**
     * Two central midfielders (x 2 and 3) sit on row 2, and four forwards fill row 1 across x 1 to
     * 4. The label's trailing 0 has no row of its own, so the first number stays 4.
     */
    object FourTwoFourZero : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 4.0),
                2 to LineupsGridPosition(1.0, 3.0),
                5 to LineupsGridPosition(2.0, 3.0),
                6 to LineupsGridPosition(3.0, 3.0),
                3 to LineupsGridPosition(4.0, 3.0),
                4 to LineupsGridPosition(2.0, 2.0),
                8 to LineupsGridPosition(3.0, 2.0),
                7 to LineupsGridPosition(1.0, 1.0),
                9 to LineupsGridPosition(2.0, 1.0),
                10 to LineupsGridPosition(3.0, 1.0),
                11 to LineupsGridPosition(4.0, 1.0)
            ),
            4,
            4
        ),
        "4-2-4-0"
    )

    /**
     * The midfield three sit one unit apart at 1.5, 2.5 and 3.5. The front three are spread wider
     * at 1.25, 2.5 and 3.75, each outer player shifted 0.25 outward, so both lines stay centred on
     * 2.5.
     */
    object FourThreeThree : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 4.0),
                2 to LineupsGridPosition(1.0, 3.0),
                5 to LineupsGridPosition(2.0, 3.0),
                6 to LineupsGridPosition(3.0, 3.0),
                3 to LineupsGridPosition(4.0, 3.0),
                7 to LineupsGridPosition(1.5, 2.0),
                4 to LineupsGridPosition(2.5, 2.0),
                8 to LineupsGridPosition(3.5, 2.0),
                10 to LineupsGridPosition(1.25, 1.0),
                9 to LineupsGridPosition(2.5, 1.0),
                11 to LineupsGridPosition(3.75, 1.0)
            ),
            4,
            4
        ),
        "4-3-3"
    )

    /**
     * Only three defenders are on row 3, centred at 1.5, 2.5 and 3.5. Keys 2 and 3 move up to the
     * outer ends of the midfield row (x 1 and 4).
     */
    object ThreeFourThree : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 4.0),
                6 to LineupsGridPosition(1.5, 3.0),
                5 to LineupsGridPosition(2.5, 3.0),
                4 to LineupsGridPosition(3.5, 3.0),
                2 to LineupsGridPosition(1.0, 2.0),
                7 to LineupsGridPosition(2.0, 2.0),
                8 to LineupsGridPosition(3.0, 2.0),
                3 to LineupsGridPosition(4.0, 2.0),
                10 to LineupsGridPosition(1.5, 1.0),
                9 to LineupsGridPosition(2.5, 1.0),
                11 to LineupsGridPosition(3.5, 1.0)
            ),
            4,
            4
        ),
        "3-4-3"
    )

    /**
     * Uses five rows, so the keeper sits at y 5 and the first number is 5. Row 2 reaches x 3.8,
     * and rounding that up gives the second number, 4, even though no player stands at x 4.
     */
    object ThreeThreeThreeOne : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 5.0),
                6 to LineupsGridPosition(1.5, 4.0),
                5 to LineupsGridPosition(2.5, 4.0),
                4 to LineupsGridPosition(3.5, 4.0),
                2 to LineupsGridPosition(1.5, 3.0),
                8 to LineupsGridPosition(2.5, 3.0),
                3 to LineupsGridPosition(3.5, 3.0),
                10 to LineupsGridPosition(1.2, 2.0),
                7 to LineupsGridPosition(2.5, 2.0),
                11 to LineupsGridPosition(3.8, 2.0),
                9 to LineupsGridPosition(2.5, 1.0)
            ),
            5,
            4
        ),
        "3-3-3-1"
    )

    /**
     * The lone striker, key 9, is placed at y 0.66, ahead of the two at y 1. This fits the fourth
     * group of the label without adding a row, so the first number stays 4 rather than 5.
     */
    object ThreeFourTwoOne : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 4.0),
                6 to LineupsGridPosition(1.5, 3.0),
                5 to LineupsGridPosition(2.5, 3.0),
                4 to LineupsGridPosition(3.5, 3.0),
                2 to LineupsGridPosition(1.0, 2.0),
                7 to LineupsGridPosition(2.0, 2.0),
                8 to LineupsGridPosition(3.0, 2.0),
                3 to LineupsGridPosition(4.0, 2.0),
                10 to LineupsGridPosition(1.75, 1.0),
                11 to LineupsGridPosition(3.25, 1.0),
                9 to LineupsGridPosition(2.5, 0.66)
            ),
            4,
            4
        ),
        "3-4-2-1"
    )

    /**
     * Mirrors ThreeFourTwoOne: key 9 alone holds y 1, and the two forwards (keys 10 and 11) sit
     * further forward at y 0.66.
     */
    object ThreeFourOneTwo : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 4.0),
                6 to LineupsGridPosition(1.5, 3.0),
                5 to LineupsGridPosition(2.5, 3.0),
                4 to LineupsGridPosition(3.5, 3.0),
                2 to LineupsGridPosition(1.0, 2.0),
                7 to LineupsGridPosition(2.0, 2.0),
                8 to LineupsGridPosition(3.0, 2.0),
                3 to LineupsGridPosition(4.0, 2.0),
                9 to LineupsGridPosition(2.5, 1.0),
                10 to LineupsGridPosition(1.75, 0.66),
                11 to LineupsGridPosition(3.25, 0.66)
            ),
            4,
            4
        ),
        "3-4-1-2"
    )

    /**
     * Rows are unevenly spaced: 4, 2.75, 1.75 and 1. The single attacking midfielder, key 8, sits
     * one unit behind the front pair rather than on its own whole-number row.
     */
    object FourThreeOneTwo : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 5.0),
                2 to LineupsGridPosition(1.0, 4.0),
                5 to LineupsGridPosition(2.0, 4.0),
                6 to LineupsGridPosition(3.0, 4.0),
                3 to LineupsGridPosition(4.0, 4.0),
                7 to LineupsGridPosition(1.5, 2.75),
                4 to LineupsGridPosition(2.5, 2.75),
                11 to LineupsGridPosition(3.5, 2.75),
                8 to LineupsGridPosition(2.5, 1.75),
                9 to LineupsGridPosition(1.75, 1.0),
                10 to LineupsGridPosition(3.25, 1.0)
            ),
            5,
            4
        ),
        "4-3-1-2"
    )

    /**
     * The back four take x 1, 2, 4 and 5, leaving x 3 free for the keeper (3.0, 5.0) and the
     * holding player, key 4 (3.0, 3.25). Because the width reaches 5 and the keeper's row is 5,
     * both numbers are 5.
     */
    object FourOneThreeTwo : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(3.0, 5.0),
                2 to LineupsGridPosition(1.0, 4.0),
                5 to LineupsGridPosition(2.0, 4.0),
                6 to LineupsGridPosition(4.0, 4.0),
                3 to LineupsGridPosition(5.0, 4.0),
                4 to LineupsGridPosition(3.0, 3.25),
                7 to LineupsGridPosition(1.25, 2.0),
                8 to LineupsGridPosition(3.0, 2.0),
                11 to LineupsGridPosition(4.75, 2.0),
                9 to LineupsGridPosition(2.25, 1.0),
                10 to LineupsGridPosition(3.75, 1.0)
            ),
            5,
            5
        ),
        "4-1-3-2"
    )

    /**
     * The rows sit at y 4, 3, 2.25 and 1.25, so no player is at y 1. The double pivot sits at 1.75
     * and 3.25, which is 2.5 ∓ 0.75.
     */
    object FourTwoThreeOne : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 5.0),
                2 to LineupsGridPosition(1.0, 4.0),
                5 to LineupsGridPosition(2.0, 4.0),
                6 to LineupsGridPosition(3.0, 4.0),
                3 to LineupsGridPosition(4.0, 4.0),
                8 to LineupsGridPosition(1.75, 3.0),
                4 to LineupsGridPosition(3.25, 3.0),
                7 to LineupsGridPosition(1.0, 2.25),
                10 to LineupsGridPosition(2.5, 2.25),
                11 to LineupsGridPosition(4.0, 2.25),
                9 to LineupsGridPosition(2.5, 1.25)
            ),
            5,
            4
        ),
        "4-2-3-1"
    )

    /**
     * The midfield five fill x 1 to 5, which makes the width 5. The back four shift to 1.5–4.5 so
     * they centre on the keeper's x of 3.0.
     */
    object FourFiveOne : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(3.0, 4.0),
                2 to LineupsGridPosition(1.5, 3.0),
                5 to LineupsGridPosition(2.5, 3.0),
                6 to LineupsGridPosition(3.5, 3.0),
                3 to LineupsGridPosition(4.5, 3.0),
                7 to LineupsGridPosition(1.0, 2.0),
                4 to LineupsGridPosition(2.0, 2.0),
                10 to LineupsGridPosition(3.0, 2.0),
                8 to LineupsGridPosition(4.0, 2.0),
                11 to LineupsGridPosition(5.0, 2.0),
                9 to LineupsGridPosition(3.0, 1.0)
            ),
            4,
            5
        ),
        "4-5-1"
    )

    /**
     * Keys 10 and 9 are stacked on the centre line x 2.5, on rows 2 and 1. The other two lines
     * repeat the 4-4 shape of FourFourTwo one row further back.
     */
    object FourFourOneOne : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 5.0),
                2 to LineupsGridPosition(1.0, 4.0),
                5 to LineupsGridPosition(2.0, 4.0),
                6 to LineupsGridPosition(3.0, 4.0),
                3 to LineupsGridPosition(4.0, 4.0),
                7 to LineupsGridPosition(1.0, 3.0),
                4 to LineupsGridPosition(2.0, 3.0),
                8 to LineupsGridPosition(3.0, 3.0),
                11 to LineupsGridPosition(4.0, 3.0),
                10 to LineupsGridPosition(2.5, 2.0),
                9 to LineupsGridPosition(2.5, 1.0)
            ),
            5,
            4
        ),
        "4-4-1-1"
    )

    /**
     * The wide defenders, keys 2 and 3, sit at y 2.75, slightly ahead of the three centre backs at
     * y 3. The midfield four leave a gap at x 3.0, and key 9 fills that centre column on row 1.
     */
    object FiveFourOne : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(3.0, 4.0),
                2 to LineupsGridPosition(1.0, 2.75),
                6 to LineupsGridPosition(2.0, 3.0),
                5 to LineupsGridPosition(3.0, 3.0),
                4 to LineupsGridPosition(4.0, 3.0),
                3 to LineupsGridPosition(5.0, 2.75),
                7 to LineupsGridPosition(1.25, 1.75),
                8 to LineupsGridPosition(2.25, 1.75),
                10 to LineupsGridPosition(3.75, 1.75),
                11 to LineupsGridPosition(4.75, 1.75),
                9 to LineupsGridPosition(3.0, 1.0)
            ),
            4,
            5
        ),
        "5-4-1"
    )

    /**
     * Uses the same back five as FiveFourOne. The midfield three sit at 1.75, 3.0 and 4.25, and
     * the two forwards are pushed to y 0.75 at x 2.5 and 3.5.
     */
    object FiveThreeTwo : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(3.0, 4.0),
                2 to LineupsGridPosition(1.0, 2.75),
                6 to LineupsGridPosition(2.0, 3.0),
                5 to LineupsGridPosition(3.0, 3.0),
                4 to LineupsGridPosition(4.0, 3.0),
                3 to LineupsGridPosition(5.0, 2.75),
                7 to LineupsGridPosition(1.75, 1.75),
                8 to LineupsGridPosition(3.0, 1.75),
                11 to LineupsGridPosition(4.25, 1.75),
                10 to LineupsGridPosition(2.5, 0.75),
                9 to LineupsGridPosition(3.5, 0.75)
            ),
            4,
            5
        ),
        "5-3-2"
    )

    /**
     * The back three are spaced 1.5 apart (1.5, 3.0, 4.5), so they span almost the same width as
     * the midfield five below them at x 1 to 5.
     */
    object ThreeFiveTwo : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(3.0, 4.0),
                6 to LineupsGridPosition(1.5, 3.0),
                5 to LineupsGridPosition(3.0, 3.0),
                4 to LineupsGridPosition(4.5, 3.0),
                2 to LineupsGridPosition(1.0, 2.0),
                7 to LineupsGridPosition(2.0, 2.0),
                11 to LineupsGridPosition(3.0, 2.0),
                8 to LineupsGridPosition(4.0, 2.0),
                3 to LineupsGridPosition(5.0, 2.0),
                10 to LineupsGridPosition(2.25, 1.0),
                9 to LineupsGridPosition(3.75, 1.0)
            ),
            4,
            5
        ),
        "3-5-2"
    )

    /**
     * Same first two lines as ThreeFiveTwo, but the back three are tightened to x 2 to 4. Key 10
     * (2.5, 1.0) and key 9 (3.5, 0.75) are offset diagonally instead of stacked.
     */
    object ThreeFiveOneOne : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(3.0, 4.0),
                6 to LineupsGridPosition(2.0, 3.0),
                5 to LineupsGridPosition(3.0, 3.0),
                4 to LineupsGridPosition(4.0, 3.0),
                2 to LineupsGridPosition(1.0, 2.0),
                7 to LineupsGridPosition(2.0, 2.0),
                11 to LineupsGridPosition(3.0, 2.0),
                8 to LineupsGridPosition(4.0, 2.0),
                3 to LineupsGridPosition(5.0, 2.0),
                10 to LineupsGridPosition(2.5, 1.0),
                9 to LineupsGridPosition(3.5, 0.75)
            ),
            4,
            5
        ),
        "3-5-1-1"
    )

    /**
     * The single holding player, key 8 at (3.0, 2.75), sits between the back three on row 4 and
     * the midfield four on row 2. This needs five rows, so the first number is 5.
     */
    object ThreeOneFourTwo : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(3.0, 5.0),
                5 to LineupsGridPosition(1.75, 4.0),
                4 to LineupsGridPosition(3.0, 4.0),
                6 to LineupsGridPosition(4.25, 4.0),
                8 to LineupsGridPosition(3.0, 2.75),
                2 to LineupsGridPosition(1.0, 2.0),
                7 to LineupsGridPosition(2.25, 2.0),
                11 to LineupsGridPosition(3.75, 2.0),
                3 to LineupsGridPosition(5.0, 2.0),
                9 to LineupsGridPosition(2.5, 0.75),
                10 to LineupsGridPosition(3.5, 0.75)
            ),
            5,
            5
        ),
        "3-1-4-2"
    )

    /**
     * Keys 2 and 3 form a central pair on row 3 at x 2 and 3. Key 10 takes the left end of the
     * four on row 2, and key 9 is alone up front at x 2.5.
     */
    object ThreeTwoFourOne : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 5.0),
                6 to LineupsGridPosition(1.5, 4.0),
                5 to LineupsGridPosition(2.5, 4.0),
                4 to LineupsGridPosition(3.5, 4.0),
                2 to LineupsGridPosition(2.0, 3.0),
                3 to LineupsGridPosition(3.0, 3.0),
                10 to LineupsGridPosition(1.0, 2.0),
                7 to LineupsGridPosition(2.0, 2.0),
                8 to LineupsGridPosition(3.0, 2.0),
                11 to LineupsGridPosition(4.0, 2.0),
                9 to LineupsGridPosition(2.5, 1.0)
            ),
            5,
            4
        ),
        "3-2-4-1"
    )

    /**
     * The holding player, key 4, has its own row at y 3, centred under the keeper at x 2.5. The
     * layout otherwise matches FourFourOneOne's width of 4.
     */
    object FourOneFourOne : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 5.0),
                2 to LineupsGridPosition(1.0, 4.0),
                5 to LineupsGridPosition(2.0, 4.0),
                6 to LineupsGridPosition(3.0, 4.0),
                3 to LineupsGridPosition(4.0, 4.0),
                4 to LineupsGridPosition(2.5, 3.0),
                7 to LineupsGridPosition(1.0, 2.0),
                8 to LineupsGridPosition(2.0, 2.0),
                10 to LineupsGridPosition(3.0, 2.0),
                11 to LineupsGridPosition(4.0, 2.0),
                9 to LineupsGridPosition(2.5, 1.0)
            ),
            5,
            4
        ),
        "4-1-4-1"
    )

    /**
     * The midfield forms a diamond. Key 4 is at the base (2.5, 3), keys 7 and 11 are at the sides
     * (1.25 and 3.75, y 2.5), and key 8 is at the tip (2.5, 1.75). The label has five groups, but
     * the first number is still 5 because only whole rows up to the keeper's y count.
     */
    object FourOneTwoOneTwo : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 5.0),
                2 to LineupsGridPosition(1.0, 4.0),
                5 to LineupsGridPosition(2.0, 4.0),
                6 to LineupsGridPosition(3.0, 4.0),
                3 to LineupsGridPosition(4.0, 4.0),
                4 to LineupsGridPosition(2.5, 3.0),
                7 to LineupsGridPosition(1.25, 2.5),
                11 to LineupsGridPosition(3.75, 2.5),
                8 to LineupsGridPosition(2.5, 1.75),
                10 to LineupsGridPosition(1.75, 1.0),
                9 to LineupsGridPosition(3.25, 1.0)
            ),
            5,
            4
        ),
        "4-1-2-1-2"
    )

    /**
     * Three pairs sit ahead of the back four. The inner pair on row 3 uses x 2 and 3, the wide
     * pair on row 2 uses x 1 and 4, and the forwards on row 1 go back to x 2 and 3.
     */
    object FourTwoTwoTwo : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 5.0),
                2 to LineupsGridPosition(1.0, 4.0),
                5 to LineupsGridPosition(2.0, 4.0),
                6 to LineupsGridPosition(3.0, 4.0),
                3 to LineupsGridPosition(4.0, 4.0),
                4 to LineupsGridPosition(2.0, 3.0),
                8 to LineupsGridPosition(3.0, 3.0),
                7 to LineupsGridPosition(1.0, 2.0),
                11 to LineupsGridPosition(4.0, 2.0),
                10 to LineupsGridPosition(2.0, 1.0),
                9 to LineupsGridPosition(3.0, 1.0)
            ),
            5,
            4
        ),
        "4-2-2-2"
    )

    /**
     * The two players behind the striker sit at 1.66 and 3.33, roughly thirds of the width. Key 9
     * is pushed to y 0.75 so it stands ahead of them without a fifth row.
     */
    object FourThreeTwoOne : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 4.0),
                2 to LineupsGridPosition(1.0, 3.0),
                5 to LineupsGridPosition(2.0, 3.0),
                6 to LineupsGridPosition(3.0, 3.0),
                3 to LineupsGridPosition(4.0, 3.0),
                8 to LineupsGridPosition(1.5, 2.0),
                4 to LineupsGridPosition(2.5, 2.0),
                7 to LineupsGridPosition(3.5, 2.0),
                10 to LineupsGridPosition(1.66, 1.0),
                11 to LineupsGridPosition(3.33, 1.0),
                9 to LineupsGridPosition(2.5, 0.75)
            ),
            4,
            4
        ),
        "4-3-2-1"
    )

    /**
     * Keeps the lookup on the class itself, so callers write LineupsFormation.parseString without
     * holding an instance.
     */
    companion object {
        // Exact, case-sensitive match on an undashed digit code; no trimming or normalising is
        // done. Example: "4231" returns FourTwoThreeOne, whose formattedString is "4-2-3-1". The
        // dashed form "4-2-3-1", a null input, or any unknown code falls to else and returns null,
        // so formattedString does not round-trip through this method. Each of the 23 formations
        // has exactly one code here. A new subclass must be added to this when by hand, because
        // nothing forces the list to stay complete.
        fun parseString(formationString: String?): LineupsFormation? =
            when (formationString) {
                "343" -> ThreeFourThree
                "352" -> ThreeFiveTwo
                "433" -> FourThreeThree
                "442" -> FourFourTwo
                "451" -> FourFiveOne
                "532" -> FiveThreeTwo
                "541" -> FiveFourOne
                "3142" -> ThreeOneFourTwo
                "3241" -> ThreeTwoFourOne
                "3331" -> ThreeThreeThreeOne
                "3412" -> ThreeFourOneTwo
                "3421" -> ThreeFourTwoOne
                "343d" -> ThreeFourThreeD
                "3511" -> ThreeFiveOneOne
                "4132" -> FourOneThreeTwo
                "4141" -> FourOneFourOne
                "4222" -> FourTwoTwoTwo
                "4231" -> FourTwoThreeOne
                "4240" -> FourTwoFourZero
                "4312" -> FourThreeOneTwo
                "4321" -> FourThreeTwoOne
                "4411" -> FourFourOneOne
                "41212" -> FourOneTwoOneTwo
                else -> null
            }
    }

    /**
     * A separate 3-4-3 layout reached only through the code "343d"; it is distinct from
     * ThreeFourThree. It uses five rows: key 8 at (2.5, 3) in front of the back three, keys 2 and
     * 3 wide at y 2.5, and key 7 at (2.5, 2). Declaring it after the companion does not affect
     * parseString, which resolves it by name.
     */
    object ThreeFourThreeD : LineupsFormation(
        LineupsPlayerPositions(
            mapOf(
                1 to LineupsGridPosition(2.5, 5.0),
                6 to LineupsGridPosition(1.5, 4.0),
                5 to LineupsGridPosition(2.5, 4.0),
                4 to LineupsGridPosition(3.5, 4.0),
                8 to LineupsGridPosition(2.5, 3.0),
                2 to LineupsGridPosition(1.0, 2.5),
                3 to LineupsGridPosition(4.0, 2.5),
                7 to LineupsGridPosition(2.5, 2.0),
                10 to LineupsGridPosition(1.25, 1.0),
                9 to LineupsGridPosition(2.5, 1.0),
                11 to LineupsGridPosition(3.75, 1.0)
            ),
            5,
            4
        ),
        "3-4-3d"
    )
}
