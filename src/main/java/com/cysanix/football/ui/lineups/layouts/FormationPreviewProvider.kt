/*
 * Supplies lineup formations as preview parameters, so a Compose preview that uses this provider
 * renders once for each formation, in list order.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.cysanix.football.ui.lineups.entities.LineupsFormation

/**
 * The list holds 23 formations, and any formation left out of it gets no preview. Each entry is
 * passed to the preview function as its parameter value.
 */
internal class FormationPreviewProvider : CollectionPreviewParameterProvider<LineupsFormation>(
    listOf(
        LineupsFormation.FourFourTwo,
        LineupsFormation.FourOneTwoOneTwo,
        LineupsFormation.FourThreeThree,
        LineupsFormation.FourFiveOne,
        LineupsFormation.FourFourOneOne,
        LineupsFormation.FourOneFourOne,
        LineupsFormation.FourTwoThreeOne,
        LineupsFormation.FourThreeTwoOne,
        LineupsFormation.FiveThreeTwo,
        LineupsFormation.FiveFourOne,
        LineupsFormation.ThreeFiveTwo,
        LineupsFormation.ThreeFourThree,
        LineupsFormation.FourTwoTwoTwo,
        LineupsFormation.ThreeFiveOneOne,
        LineupsFormation.ThreeFourTwoOne,
        LineupsFormation.ThreeFourOneTwo,
        LineupsFormation.ThreeOneFourTwo,
        LineupsFormation.ThreeFourThreeD,
        LineupsFormation.FourOneThreeTwo,
        LineupsFormation.FourTwoFourZero,
        LineupsFormation.FourThreeOneTwo,
        LineupsFormation.ThreeTwoFourOne,
        LineupsFormation.ThreeThreeThreeOne
    )
)
