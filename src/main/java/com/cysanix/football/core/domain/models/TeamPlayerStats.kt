/*
 * Declares a read-only, nullable view of a team's player statistics, so any data source can supply
 * values through one shape. Every property is a nullable Int count except goalConversion, which is
 * a Double. Implementers supply the values, and callers only read them. No methods, shared state
 * or call order are involved.
 */
package com.cysanix.football.core.domain.models

/**
 * Every property allows null, so a statistic that was not supplied stays apart from a real zero.
 * Callers must handle null before doing arithmetic, for example with a default, or they will not
 * compile against these types.
 */
interface TeamPlayerStats {

    /**
     * Totals and their won and lost parts, like aerialDuels, aerialDuelsWon and aerialDuelsLost,
     * are independent properties. Nothing here requires the parts to add up to the total, or to be
     * non-null together.
     */
    val aerialDuels: Int?

    val aerialDuelsLost: Int?

    val aerialDuelsWon: Int?

    val appearances: Int?

    val attemptedAssists: Int?

    val blockedShots: Int?

    val blocks: Int?

    val clearancesOffLine: Int?

    val cornersIntoBoxSuccessful: Int?

    val cornersIntoBoxUnsuccessful: Int?

    val cornersTaken: Int?

    val cornersWon: Int?

    val crossesAndCornersSuccessful: Int?

    val crossesAndCornersUnsuccessful: Int?

    val dribblesUnsuccessful: Int?

    val fiftyFifty: Int?

    val fiftyFiftySuccessful: Int?

    val foulAttemptedTackle: Int?

    val gamesPlayed: Int?

    val goalAssists: Int?

    val goalConversion: Double?

    val goalKeeperCatches: Int?

    val goalKeeperCaughtSaves: Int?

    val goalKeeperCleanSheets: Int?

    val goalKeeperCrossesNotClaimed: Int?

    val goalKeeperDistributionSuccessful: Int?

    val goalKeeperDistributionUnsuccessful: Int?

    val goalKeeperDrops: Int?

    val goalKeeperParriedSaves: Int?

    val goalKeeperPunches: Int?

    val goalKeeperSaves: Int?

    val goalKeeperSmothers: Int?

    val goals: Int?

    val goalsConceded: Int?

    val goalsConcededInsideBox: Int?

    val goalsConcededOutsideBox: Int?

    val goalsInsideBox: Int?

    val goalsOutsideBox: Int?

    val groundDuels: Int?

    val groundDuelsLost: Int?

    val groundDuelsWon: Int?

    val handballsConceded: Int?

    val headedGoals: Int?

    val insideBoxSaves: Int?

    val intentionalAssists: Int?

    val interceptions: Int?

    val lastManTackles: Int?

    val launchesSuccessful: Int?

    val launchesUnsuccessful: Int?

    val layoffsSuccessful: Int?

    val layoffsUnsuccessful: Int?

    val leftFootGoals: Int?

    val longPassesSuccessful: Int?

    val longPassesUnsuccessful: Int?

    val lossesOfPossession: Int?

    val minutesPlayed: Int?

    val offTargetShots: Int?

    val offsides: Int?

    val onTargetShots: Int?

    val openPlayCrossesSuccessful: Int?

    val openPlayCrossesUnsuccessful: Int?

    val openPlayPasses: Int?

    val openPlayPassesSuccessful: Int?

    val outsideBoxSaves: Int?

    val ownGoals: Int?

    val passes: Int?

    val passesInOppositionHalfSuccessful: Int?

    val passesInOwnHalfSuccessful: Int?

    val passesInOwnHalfUnsuccessful: Int?

    val passesSuccessful: Int?

    val passesUnsuccessful: Int?

    val penaltiesConceded: Int?

    val penaltiesFaced: Int?

    val penaltiesTaken: Int?

    val penaltyGoals: Int?

    val penaltyGoalsConceded: Int?

    val penaltySaves: Int?

    val performanceIndex: Int?

    val putThroughBlockAttemptDistribution: Int?

    val putThroughBlockAttemptDistributionWon: Int?

    val recoveries: Int?

    val rightFootGoals: Int?

    val secondGoalAssists: Int?

    val setPieceGoals: Int?

    val setPieceShots: Int?

    val shortPassesSuccessful: Int?

    val shortPassesUnsuccessful: Int?

    val shots: Int?

    val starts: Int?

    val subOffs: Int?

    val subOns: Int?

    val tackles: Int?

    val tacklesLost: Int?

    val tacklesWon: Int?

    val throughBalls: Int?

    val throwInsToOpposition: Int?

    val throwInsToOwnPlayer: Int?

    val timesTackled: Int?

    val totalClearances: Int?

    val totalFoulsConceded: Int?

    val totalFoulsWon: Int?

    val totalRedCards: Int?

    val touches: Int?

    val touchesInOppositionBox: Int?

    val winningGoal: Int?

    val woodworkShots: Int?

    val yellowCards: Int?
}
