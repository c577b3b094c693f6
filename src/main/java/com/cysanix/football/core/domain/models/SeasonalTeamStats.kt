/*
 * Read-only contract for one team's statistics over a season, with counts typed Int? and rates or
 * shares typed Double?. Every property is nullable, so an implementation can leave any statistic
 * absent rather than report it as zero. The type has only properties and no methods, so there is
 * no shared state and no required call order. The interface enforces no relation between related
 * counts such as duels, duelsWon and duelsLost, and it fixes no scale for the Double values.
 */
package com.cysanix.football.core.domain.models

/**
 * Every member is a val, so consumers can only read values through this type and never set them.
 */
interface SeasonalTeamStats {
    /**
     * Null here means not provided, so callers must handle it before doing arithmetic. For
     * example, aerialDuels ?: 0 treats an absent count as zero, while a plain sum of duelsWon and
     * duelsLost would not compile until both nulls are handled.
     */
    val aerialDuels: Int?
    val aerialDuelsLost: Int?
    val aerialDuelsWon: Int?
    val attemptedAssists: Int?
    val blockedShots: Int?
    val blocks: Int?
    val cleanSheets: Int?
    val clearances: Int?
    val cornersIntoBoxSuccessful: Int?
    val cornersIntoBoxUnsuccessful: Int?
    val cornersTaken: Int?
    val cornersWon: Int?
    val crossingAccuracy: Double?
    val crossesAndCornersSuccessful: Int?
    val crossesAndCornersUnsuccessful: Int?
    val dribblesSuccessful: Int?
    val dribblesUnsuccessful: Int?
    val duels: Int?
    val duelsLost: Int?
    val duelsWon: Int?
    val fiftyFifty: Int?
    val fiftyFiftySuccessful: Int?
    val foulAttemptedTackle: Int?
    val foulsConceded: Int?
    val foulsWon: Int?
    val foulsWonPenalty: Int?
    val gamesPlayed: Int?
    val goalAssists: Int?
    val goalConversion: Double?
    val goalKeeperCatches: Int?
    val goalKeeperDrops: Int?
    val goals: Int?
    val goalsConceded: Int?
    val goalsConcededInsideBox: Int?
    val goalsConcededOutsideBox: Int?
    val handballsConceded: Int?
    val headedGoals: Int?
    val interceptions: Int?
    val launchesSuccessful: Int?
    val launchesUnsuccessful: Int?
    val layoffsSuccessful: Int?
    val layoffsUnsuccessful: Int?
    val longPassesSuccessful: Int?
    val longPassesUnsuccessful: Int?
    val lossesOfPossession: Int?
    val offTargetShots: Int?
    val offsides: Int?
    val onTargetShots: Int?
    val openPlayCrossesSuccessful: Int?
    val openPlayPasses: Int?
    val openPlayPassesSuccessful: Int?
    val ownGoalsAccrued: Int?
    val ownGoalsConceded: Int?
    val passAccuracy: Double?
    val passAccuracyInOppositionHalf: Double?
    val passes: Int?
    val passesInOppositionHalfSuccessful: Int?
    val passesInOppositionHalfUnsuccessful: Int?
    val passesInOwnHalfSuccessful: Int?
    val passesSuccessful: Int?
    val passesUnsuccessful: Int?
    val penaltiesConceded: Int?
    val penaltiesTaken: Int?
    val penaltyGoals: Int?
    val penaltyGoalsConceded: Int?
    val performanceIndex: Int?
    val pointsDroppedFromWinningPositions: Int?
    val pointsGainedFromLosingPositions: Int?
    val possession: Double?
    val putThroughBlockAttemptDistribution: Int?
    val putThroughBlockAttemptDistributionWon: Int?
    val recoveries: Int?
    val redCards: Int?
    val secondYellowCards: Int?
    val setPieceShots: Int?
    val setPiecesGoals: Int?
    val shootingAccuracy: Double?
    val shortPassesSuccessful: Int?
    val shortPassesUnsuccessful: Int?
    val shots: Int?
    val shotsConceded: Int?
    val shotsConcededInsideBox: Int?
    val shotsConcededOutsideBox: Int?
    val straightRedCards: Int?
    val tackleLost: Int?
    val tackleSuccess: Double?
    val tackleWon: Int?
    val throwInsToOpposition: Int?
    val throwInsToOwnPlayer: Int?
    val timesTackled: Int?
    val touchesInOppositionBox: Int?
    val woodworkShots: Int?
    val yellowCards: Int?
}
