package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.MatchTeamPlayerStats
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

// A team's player match statistics, each value read from a JSON object and
// left null when its key is absent.
class ApiMatchTeamPlayerStats(json: JsonObject) : MatchTeamPlayerStats {
    /**
     * content returns the primitive's raw text, so a number such as 442 comes back as "442". A
     * JSON null here becomes the four-letter string "null", not Kotlin null. A nested object or
     * array makes jsonPrimitive throw, which fails the whole constructor.
     */
    override val formation: String? = json["formation"]?.jsonPrimitive?.content
    /**
     * float parses the primitive's text, so both 55.3 and the quoted "55.3" give 55.3f. A present
     * key holding JSON null is not treated as absent: its text "null" does not parse, and
     * construction throws.
     */
    override val possession: Float? = json["possession"]?.jsonPrimitive?.float
    /**
     * Every int read below follows the same rule. A missing key gives null, but a present key must
     * hold whole-number text: 12 or "12" gives 12, while 12.5, null, true or a value outside Int
     * range throws. Keys must match exactly, including case. Keys in the object that are never
     * read here are ignored.
     */
    override val centreBoxShots: Int? = json["centreBoxShots"]?.jsonPrimitive?.int
    override val leftBoxShots: Int? = json["leftBoxShots"]?.jsonPrimitive?.int
    override val rightBoxShots: Int? = json["rightBoxShots"]?.jsonPrimitive?.int
    override val closeMissTopShots: Int? = json["closeMissTopShots"]?.jsonPrimitive?.int
    override val closeMissTopLeftShots: Int? = json["closeMissTopLeftShots"]?.jsonPrimitive?.int
    override val closeMissTopRightShots: Int? = json["closeMissTopRightShots"]?.jsonPrimitive?.int
    override val closeMissLeftShots: Int? = json["closeMissLeftShots"]?.jsonPrimitive?.int
    override val closeMissRightShots: Int? = json["closeMissRightShots"]?.jsonPrimitive?.int
    override val directFreeKickGoals: Int? = json["directFreeKickGoals"]?.jsonPrimitive?.int
    override val directFreeKickMisses: Int? = json["directFreeKickMisses"]?.jsonPrimitive?.int
    override val directFreeKickPostMisses: Int? = json["directFreeKickPostMisses"]?.jsonPrimitive?.int
    override val directFreeKickSaves: Int? = json["directFreeKickSaves"]?.jsonPrimitive?.int
    override val directFreeKicks: Int? = json["directFreeKicks"]?.jsonPrimitive?.int
    override val topCentreGoals: Int? = json["topCentreGoals"]?.jsonPrimitive?.int
    override val topLeftGoals: Int? = json["topLeftGoals"]?.jsonPrimitive?.int
    override val topRightGoals: Int? = json["topRightGoals"]?.jsonPrimitive?.int
    override val bottomCentreGoals: Int? = json["bottomCentreGoals"]?.jsonPrimitive?.int
    override val bottomLeftGoals: Int? = json["bottomLeftGoals"]?.jsonPrimitive?.int
    override val bottomRightGoals: Int? = json["bottomRightGoals"]?.jsonPrimitive?.int
    override val headerGoals: Int? = json["headerGoals"]?.jsonPrimitive?.int
    override val headerMisses: Int? = json["headerMisses"]?.jsonPrimitive?.int
    override val headerPostMisses: Int? = json["headerPostMisses"]?.jsonPrimitive?.int
    override val headerSaves: Int? = json["headerSaves"]?.jsonPrimitive?.int
    override val headerShots: Int? = json["headerShots"]?.jsonPrimitive?.int
    override val insideBoxBlocks: Int? = json["insideBoxBlocks"]?.jsonPrimitive?.int
    override val insideBoxGoals: Int? = json["insideBoxGoals"]?.jsonPrimitive?.int
    override val insideBoxMisses: Int? = json["insideBoxMisses"]?.jsonPrimitive?.int
    override val insideBoxOwnGoals: Int? = json["insideBoxOwnGoals"]?.jsonPrimitive?.int
    override val insideBoxPostMisses: Int? = json["insideBoxPostMisses"]?.jsonPrimitive?.int
    override val insideBoxGoalkeeperSaves: Int? =
        json["insideBoxGoalkeeperSaves"]?.jsonPrimitive?.int
    override val leftFootShotGoals: Int? = json["leftFootShotGoals"]?.jsonPrimitive?.int
    override val leftFootShotMisses: Int? = json["leftFootShotMisses"]?.jsonPrimitive?.int
    override val leftFootShotPostMisses: Int? = json["leftFootShotPostMisses"]?.jsonPrimitive?.int
    override val leftFootShotSaves: Int? = json["leftFootShotSaves"]?.jsonPrimitive?.int
    override val leftFootShots: Int? = json["leftFootShots"]?.jsonPrimitive?.int
    override val topMisses: Int? = json["topMisses"]?.jsonPrimitive?.int
    override val topLeftMisses: Int? = json["topLeftMisses"]?.jsonPrimitive?.int
    override val topRightMisses: Int? = json["topRightMisses"]?.jsonPrimitive?.int
    override val leftMisses: Int? = json["leftMisses"]?.jsonPrimitive?.int
    override val rightMisses: Int? = json["rightMisses"]?.jsonPrimitive?.int
    override val outsideBoxBlocks: Int? = json["outsideBoxBlocks"]?.jsonPrimitive?.int
    override val outsideBoxGoals: Int? = json["outsideBoxGoals"]?.jsonPrimitive?.int
    override val outsideBoxMisses: Int? = json["outsideBoxMisses"]?.jsonPrimitive?.int
    override val outsideBoxOwnGoals: Int? = json["outsideBoxOwnGoals"]?.jsonPrimitive?.int
    override val outsideBoxPostMisses: Int? = json["outsideBoxPostMisses"]?.jsonPrimitive?.int
    override val outsideBoxGoalkeeperSaves: Int? =
        json["outsideBoxGoalkeeperSaves"]?.jsonPrimitive?.int
    override val deflectionGoals: Int? = json["deflectionGoals"]?.jsonPrimitive?.int
    override val deflectionMisses: Int? = json["deflectionMisses"]?.jsonPrimitive?.int
    override val deflectionPostMisses: Int? = json["deflectionPostMisses"]?.jsonPrimitive?.int
    override val deflectionSaves: Int? = json["deflectionSaves"]?.jsonPrimitive?.int
    override val deflectionShots: Int? = json["deflectionShots"]?.jsonPrimitive?.int
    override val outsideBoxCentreShots: Int? = json["outsideBoxCentreShots"]?.jsonPrimitive?.int
    override val outsideBoxLeftShots: Int? = json["outsideBoxLeftShots"]?.jsonPrimitive?.int
    override val outsideBoxRightShots: Int? = json["outsideBoxRightShots"]?.jsonPrimitive?.int
    override val outsideBoxLeftDistanceShots: Int? =
        json["outsideBoxLeftDistanceShots"]?.jsonPrimitive?.int
    override val outsideBoxRightDistanceShots: Int? =
        json["outsideBoxRightDistanceShots"]?.jsonPrimitive?.int
    override val openPlayShots: Int? = json["openPlayShots"]?.jsonPrimitive?.int
    override val penaltyGoals: Int? = json["penaltyGoals"]?.jsonPrimitive?.int
    override val penaltyMisses: Int? = json["penaltyMisses"]?.jsonPrimitive?.int
    override val penaltyPostMisses: Int? = json["penaltyPostMisses"]?.jsonPrimitive?.int
    override val penaltyGoalkeeperSaves: Int? = json["penaltyGoalkeeperSaves"]?.jsonPrimitive?.int
    override val crossBarShots: Int? = json["crossBarShots"]?.jsonPrimitive?.int
    override val leftPostShots: Int? = json["leftPostShots"]?.jsonPrimitive?.int
    override val rightPostShots: Int? = json["rightPostShots"]?.jsonPrimitive?.int
    override val rightFootGoals: Int? = json["rightFootGoals"]?.jsonPrimitive?.int
    override val rightFootMisses: Int? = json["rightFootMisses"]?.jsonPrimitive?.int
    override val rightFootPostMisses: Int? = json["rightFootPostMisses"]?.jsonPrimitive?.int
    override val rightFootSaves: Int? = json["rightFootSaves"]?.jsonPrimitive?.int
    override val rightFootShots: Int? = json["rightFootShots"]?.jsonPrimitive?.int
    override val topCentreSaves: Int? = json["topCentreSaves"]?.jsonPrimitive?.int
    override val topLeftSaves: Int? = json["topLeftSaves"]?.jsonPrimitive?.int
    override val topRightSaves: Int? = json["topRightSaves"]?.jsonPrimitive?.int
    override val bottomCentreSaves: Int? = json["bottomCentreSaves"]?.jsonPrimitive?.int
    override val bottomLeftSaves: Int? = json["bottomLeftSaves"]?.jsonPrimitive?.int
    override val bottomRightSaves: Int? = json["bottomRightSaves"]?.jsonPrimitive?.int
    override val concededShotsOnTargetInsideBox: Int? =
        json["concededShotsOnTargetInsideBox"]?.jsonPrimitive?.int
    override val concededShotsOnTargetOutsideBox: Int? =
        json["concededShotsOnTargetOutsideBox"]?.jsonPrimitive?.int
    override val shotsBlocked: Int? = json["shotsBlocked"]?.jsonPrimitive?.int
    /**
     * Kept as a count rather than a flag, so a JSON true or false here throws like any other
     * non-numeric value.
     */
    override val cleanSheet: Int? = json["cleanSheet"]?.jsonPrimitive?.int
    override val cornersTaken: Int? = json["cornersTaken"]?.jsonPrimitive?.int
    override val defenderGoals: Int? = json["defenderGoals"]?.jsonPrimitive?.int
    override val keeperDivingSaves: Int? = json["keeperDivingSaves"]?.jsonPrimitive?.int
    override val foulThrows: Int? = json["foulThrows"]?.jsonPrimitive?.int
    override val finalThirdFouls: Int? = json["finalThirdFouls"]?.jsonPrimitive?.int
    override val freeKickCrosses: Int? = json["freeKickCrosses"]?.jsonPrimitive?.int
    override val started: Int? = json["started"]?.jsonPrimitive?.int
    override val firstHalfGoals: Int? = json["firstHalfGoals"]?.jsonPrimitive?.int
    override val freeKicksConceded: Int? = json["freeKicksConceded"]?.jsonPrimitive?.int
    override val freeKicksWon: Int? = json["freeKicksWon"]?.jsonPrimitive?.int
    override val strikerGoals: Int? = json["strikerGoals"]?.jsonPrimitive?.int
    override val goalAssists: Int? = json["goalAssists"]?.jsonPrimitive?.int
    override val deadBallGoalAssists: Int? = json["deadBallGoalAssists"]?.jsonPrimitive?.int
    override val intentionalGoalAssists: Int? = json["intentionalGoalAssists"]?.jsonPrimitive?.int
    override val openPlayGoalAssists: Int? = json["openPlayGoalAssists"]?.jsonPrimitive?.int
    override val setPlayGoalAssists: Int? = json["setPlayGoalAssists"]?.jsonPrimitive?.int
    override val goalKicks: Int? = json["goalKicks"]?.jsonPrimitive?.int
    override val goals: Int? = json["goals"]?.jsonPrimitive?.int
    override val goalsConceded: Int? = json["goalsConceded"]?.jsonPrimitive?.int
    override val goalsConcededInsideBox: Int? = json["goalsConcededInsideBox"]?.jsonPrimitive?.int
    override val goalsConcededOutsideBox: Int? = json["goalsConcededOutsideBox"]?.jsonPrimitive?.int
    override val openPlayGoals: Int? = json["openPlayGoals"]?.jsonPrimitive?.int
    override val handBalls: Int? = json["handBalls"]?.jsonPrimitive?.int
    override val woodworkHits: Int? = json["woodworkHits"]?.jsonPrimitive?.int
    override val cornersLost: Int? = json["cornersLost"]?.jsonPrimitive?.int
    override val minutesPlayed: Int? = json["minutesPlayed"]?.jsonPrimitive?.int
    override val redCard: Int? = json["redCard"]?.jsonPrimitive?.int
    override val midfielderGoals: Int? = json["midfielderGoals"]?.jsonPrimitive?.int
    override val shotsOnTargetAssists: Int? = json["shotsOnTargetAssists"]?.jsonPrimitive?.int
    override val shotsOnTarget: Int? = json["shotsOnTarget"]?.jsonPrimitive?.int
    override val defenderBlocks: Int? = json["defenderBlocks"]?.jsonPrimitive?.int
    override val ownGoalsAccrued: Int? = json["ownGoalsAccrued"]?.jsonPrimitive?.int
    override val ownGoals: Int? = json["ownGoals"]?.jsonPrimitive?.int
    override val penaltyGoalsConceded: Int? = json["penaltyGoalsConceded"]?.jsonPrimitive?.int
    override val penaltiesConceded: Int? = json["penaltiesConceded"]?.jsonPrimitive?.int
    override val penaltiesFaced: Int? = json["penaltiesFaced"]?.jsonPrimitive?.int
    override val penaltySaves: Int? = json["penaltySaves"]?.jsonPrimitive?.int
    override val penaltiesWon: Int? = json["penaltiesWon"]?.jsonPrimitive?.int
    override val shotsHitWoodwork: Int? = json["shotsHitWoodwork"]?.jsonPrimitive?.int
    override val pointsDroppedFromAWinningPosition: Int? =
        json["pointsDroppedFromAWinningPosition"]?.jsonPrimitive?.int
    override val pointsGainedFromALosingPosition: Int? =
        json["pointsGainedFromALosingPosition"]?.jsonPrimitive?.int
    override val redCardsRevoked: Int? = json["redCardsRevoked"]?.jsonPrimitive?.int
    override val insideBoxSaves: Int? = json["insideBoxSaves"]?.jsonPrimitive?.int

    override val outsideBoxSaves: Int? = json["outsideBoxSaves"]?.jsonPrimitive?.int
    override val setPieceSaves: Int? = json["setPieceSaves"]?.jsonPrimitive?.int
    override val saves: Int? = json["saves"]?.jsonPrimitive?.int
    override val secondYellowCards: Int? = json["secondYellowCards"]?.jsonPrimitive?.int
    override val shotsOffTarget: Int? = json["shotsOffTarget"]?.jsonPrimitive?.int
    override val substitutionsMade: Int? = json["substitutionsMade"]?.jsonPrimitive?.int
    override val sixYardShotsBlocked: Int? = json["sixYardShotsBlocked"]?.jsonPrimitive?.int
    override val standingCatches: Int? = json["standingCatches"]?.jsonPrimitive?.int
    override val standingSaves: Int? = json["standingSaves"]?.jsonPrimitive?.int
    override val subsOff: Int? = json["subsOff"]?.jsonPrimitive?.int
    override val subsOn: Int? = json["subsOn"]?.jsonPrimitive?.int
    override val totalCornersIntoBox: Int? = json["totalCornersIntoBox"]?.jsonPrimitive?.int
    override val teamRedCards: Int? = json["teamRedCards"]?.jsonPrimitive?.int
    override val throwIns: Int? = json["throwIns"]?.jsonPrimitive?.int
    override val shotsOnGoal: Int? = json["shotsOnGoal"]?.jsonPrimitive?.int
    override val teamYellowCards: Int? = json["teamYellowCards"]?.jsonPrimitive?.int
    override val cornersWon: Int? = json["cornersWon"]?.jsonPrimitive?.int
    override val formationPlace: Int? = json["formationPlace"]?.jsonPrimitive?.int
    override val numberOfFouls: Int? = json["numberOfFouls"]?.jsonPrimitive?.int
    override val yellowCards: Int? = json["yellowCards"]?.jsonPrimitive?.int
    override val redCards: Int? = json["redCards"]?.jsonPrimitive?.int
    override val accurateBackZonePasses: Int? = json["accurateBackZonePasses"]?.jsonPrimitive?.int
    override val accurateCornersIntoBox: Int? = json["accurateCornersIntoBox"]?.jsonPrimitive?.int
    override val accurateCrosses: Int? = json["accurateCrosses"]?.jsonPrimitive?.int
    override val accurateCrossesExcludingCorners: Int? = json["accurateCrossesExcludingCorners"]?.jsonPrimitive?.int
    override val accurateForwardZonePasses: Int? = json["accurateForwardZonePasses"]?.jsonPrimitive?.int
    override val accurateGoalKicks: Int? = json["accurateGoalKicks"]?.jsonPrimitive?.int
    override val accurateGoalkeeperThrows: Int? = json["accurateGoalkeeperThrows"]?.jsonPrimitive?.int
    override val accurateLaunches: Int? = json["accurateLaunches"]?.jsonPrimitive?.int
    override val accurateLayoffs: Int? = json["accurateLayoffs"]?.jsonPrimitive?.int
    override val accurateLongBalls: Int? = json["accurateLongBalls"]?.jsonPrimitive?.int
    override val accuratePasses: Int? = json["accuratePasses"]?.jsonPrimitive?.int
    override val accurateThroughBalls: Int? = json["accurateThroughBalls"]?.jsonPrimitive?.int
    override val accurateThrows: Int? = json["accurateThrows"]?.jsonPrimitive?.int
    override val aerialsLost: Int? = json["aerialsLost"]?.jsonPrimitive?.int
    override val aerialsWon: Int? = json["aerialsWon"]?.jsonPrimitive?.int
    override val cornerShots: Int? = json["cornerShots"]?.jsonPrimitive?.int
    override val counterAttackShots: Int? = json["counterAttackShots"]?.jsonPrimitive?.int
    override val longRangeCentreShots: Int? = json["longRangeCentreShots"]?.jsonPrimitive?.int
    override val longRangeLeftShots: Int? = json["longRangeLeftShots"]?.jsonPrimitive?.int
    override val longRangeRightShots: Int? = json["longRangeRightShots"]?.jsonPrimitive?.int
    override val oneOnOneShots: Int? = json["oneOnOneShots"]?.jsonPrimitive?.int
    override val setPieceShots: Int? = json["setPieceShots"]?.jsonPrimitive?.int
    override val attemptsInsideBox: Int? = json["attemptsInsideBox"]?.jsonPrimitive?.int
    override val attemptsOutsideBox: Int? = json["attemptsOutsideBox"]?.jsonPrimitive?.int
    override val backPassFreeKicks: Int? = json["backPassFreeKicks"]?.jsonPrimitive?.int
    override val ballRecovery: Int? = json["ballRecovery"]?.jsonPrimitive?.int
    override val challengesLost: Int? = json["challengesLost"]?.jsonPrimitive?.int
    override val clearancesOffLine: Int? = json["clearancesOffLine"]?.jsonPrimitive?.int
    override val contentiousDecisions: Int? = json["contentiousDecisions"]?.jsonPrimitive?.int
    override val crossesNotClaimed: Int? = json["crossesNotClaimed"]?.jsonPrimitive?.int
    override val crossesClaimedInsideBox: Int? = json["crossesClaimedInsideBox"]?.jsonPrimitive?.int
    override val crossesClaimedOutsideBox: Int? = json["crossesClaimedOutsideBox"]?.jsonPrimitive?.int
    override val dangerousPlay: Int? = json["dangerousPlay"]?.jsonPrimitive?.int
    override val dispossessed: Int? = json["dispossessed"]?.jsonPrimitive?.int
    override val diveCatches: Int? = json["diveCatches"]?.jsonPrimitive?.int
    override val diveSaves: Int? = json["diveSaves"]?.jsonPrimitive?.int
    override val duelsLost: Int? = json["duelsLost"]?.jsonPrimitive?.int
    override val duelsWon: Int? = json["duelsWon"]?.jsonPrimitive?.int
    override val effectiveClearances: Int? = json["effectiveClearances"]?.jsonPrimitive?.int
    override val effectiveHeaderClearances: Int? = json["effectiveHeaderClearances"]?.jsonPrimitive?.int
    override val errorsLeadingToGoal: Int? = json["errorsLeadingToGoal"]?.jsonPrimitive?.int
    override val errorsLeadingToShot: Int? = json["errorsLeadingToShot"]?.jsonPrimitive?.int
    override val finalThirdEntryPasses: Int? = json["finalThirdEntryPasses"]?.jsonPrimitive?.int
    override val foulsCommitted: Int? = json["foulsCommitted"]?.jsonPrimitive?.int
    override val goalkeeperSmothers: Int? = json["goalkeeperSmothers"]?.jsonPrimitive?.int
    override val goalkeeperHighClaimsFromCross: Int? = json["goalkeeperHighClaimsFromCross"]?.jsonPrimitive?.int
    override val headerClearances: Int? = json["headerClearances"]?.jsonPrimitive?.int
    override val headerPasses: Int? = json["headerPasses"]?.jsonPrimitive?.int
    override val interceptions: Int? = json["interceptions"]?.jsonPrimitive?.int
    override val interceptionsInsideBox: Int? = json["interceptionsInsideBox"]?.jsonPrimitive?.int
    override val goalkeeperPickUps: Int? = json["goalkeeperPickUps"]?.jsonPrimitive?.int
    override val goalkeeperThrows: Int? = json["goalkeeperThrows"]?.jsonPrimitive?.int
    override val lastManContests: Int? = json["lastManContests"]?.jsonPrimitive?.int
    override val lastManTackles: Int? = json["lastManTackles"]?.jsonPrimitive?.int
    override val longPassesIntoOppositionHalf: Int? = json["longPassesIntoOppositionHalf"]?.jsonPrimitive?.int
    override val longPassesIntoOppositionHalfSuccessful: Int? = json["longPassesIntoOppositionHalfSuccessful"]?.jsonPrimitive?.int
    override val offsidesProvoked: Int? = json["offsidesProvoked"]?.jsonPrimitive?.int
    override val shotsOffTargetAssists: Int? = json["shotsOffTargetAssists"]?.jsonPrimitive?.int
    override val passesToLeftWing: Int? = json["passesToLeftWing"]?.jsonPrimitive?.int
    override val passesToRightWing: Int? = json["passesToRightWing"]?.jsonPrimitive?.int
    override val goalkeeperPunches: Int? = json["goalkeeperPunches"]?.jsonPrimitive?.int
    override val secondGoalAssists: Int? = json["secondGoalAssists"]?.jsonPrimitive?.int
    override val goalkeeperSixSecondViolations: Int? = json["goalkeeperSixSecondViolations"]?.jsonPrimitive?.int
    override val timesTackled: Int? = json["timesTackled"]?.jsonPrimitive?.int
    override val winningGoal: Int? = json["winningGoal"]?.jsonPrimitive?.int
    override val chancesCreated: Int? = json["chancesCreated"]?.jsonPrimitive?.int
    override val backZonePasses: Int? = json["backZonePasses"]?.jsonPrimitive?.int
    override val clearances: Int? = json["clearances"]?.jsonPrimitive?.int
    override val contests: Int? = json["contests"]?.jsonPrimitive?.int
    override val crosses: Int? = json["crosses"]?.jsonPrimitive?.int
    override val crossesExcludingCorners: Int? = json["crossesExcludingCorners"]?.jsonPrimitive?.int
    override val fastbreaks: Int? = json["fastbreaks"]?.jsonPrimitive?.int
    override val forwardZonePasses: Int? = json["forwardZonePasses"]?.jsonPrimitive?.int
    override val goalkeeperHighClaims: Int? = json["goalkeeperHighClaims"]?.jsonPrimitive?.int
    override val launches: Int? = json["launches"]?.jsonPrimitive?.int
    override val layoffs: Int? = json["layoffs"]?.jsonPrimitive?.int
    override val longBalls: Int? = json["longBalls"]?.jsonPrimitive?.int
    override val offsides: Int? = json["offsides"]?.jsonPrimitive?.int
    override val passes: Int? = json["passes"]?.jsonPrimitive?.int
    override val tackles: Int? = json["tackles"]?.jsonPrimitive?.int
    override val throughBalls: Int? = json["throughBalls"]?.jsonPrimitive?.int
    override val touches: Int? = json["touches"]?.jsonPrimitive?.int
    override val turnovers: Int? = json["turnovers"]?.jsonPrimitive?.int
    override val contestsWon: Int? = json["contestsWon"]?.jsonPrimitive?.int
    override val tacklesWon: Int? = json["tacklesWon"]?.jsonPrimitive?.int
    override val flickOnPasses: Int? = json["flickOnPasses"]?.jsonPrimitive?.int
    override val flickOnPassesSuccessful: Int? = json["flickOnPassesSuccessful"]?.jsonPrimitive?.int
    override val chippedPasses: Int? = json["chippedPasses"]?.jsonPrimitive?.int
    override val chippedPassesSuccessful: Int? = json["chippedPassesSuccessful"]?.jsonPrimitive?.int
    override val blockedCrosses: Int? = json["blockedCrosses"]?.jsonPrimitive?.int
    override val shieldedBallsFromOpponent: Int? = json["shieldedBallsFromOpponent"]?.jsonPrimitive?.int
    override val blockedCrossesWonPossession: Int? = json["blockedCrossesWonPossession"]?.jsonPrimitive?.int
    override val pullBacks: Int? = json["pullBacks"]?.jsonPrimitive?.int
    override val pullBacksSuccessful: Int? = json["pullBacksSuccessful"]?.jsonPrimitive?.int
    override val goalkeeperSweepers: Int? = json["goalkeeperSweepers"]?.jsonPrimitive?.int
    override val goalkeeperSweepersSuccessful: Int? = json["goalkeeperSweepersSuccessful"]?.jsonPrimitive?.int
    override val assistsOpenPlays: Int? = json["assistsOpenPlays"]?.jsonPrimitive?.int
    override val assistsSetPlays: Int? = json["assistsSetPlays"]?.jsonPrimitive?.int
    override val overRuns: Int? = json["overRuns"]?.jsonPrimitive?.int
    override val interceptionsWon: Int? = json["interceptionsWon"]?.jsonPrimitive?.int
    override val bigChancesCreated: Int? = json["bigChancesCreated"]?.jsonPrimitive?.int
    override val bigChancesMissed: Int? = json["bigChancesMissed"]?.jsonPrimitive?.int
    override val bigChancesScored: Int? = json["bigChancesScored"]?.jsonPrimitive?.int
    override val touchesUnsuccessful: Int? = json["touchesUnsuccessful"]?.jsonPrimitive?.int
    override val forwardPasses: Int? = json["forwardPasses"]?.jsonPrimitive?.int
    override val backwardPasses: Int? = json["backwardPasses"]?.jsonPrimitive?.int
    override val leftSidePasses: Int? = json["leftSidePasses"]?.jsonPrimitive?.int
    override val rightSidePasses: Int? = json["rightSidePasses"]?.jsonPrimitive?.int
    override val finalThirdPassesSuccessful: Int? = json["finalThirdPassesSuccessful"]?.jsonPrimitive?.int
    override val finalThirdPasses: Int? = json["finalThirdPasses"]?.jsonPrimitive?.int
    override val possessionsWonDefensiveThird: Int? = json["possessionsWonDefensiveThird"]?.jsonPrimitive?.int
    override val possessionsWonMidfieldThird: Int? = json["possessionsWonMidfieldThird"]?.jsonPrimitive?.int
    override val possessionsWonAttackingThird: Int? = json["possessionsWonAttackingThird"]?.jsonPrimitive?.int
    override val possessionsLost: Int? = json["possessionsLost"]?.jsonPrimitive?.int
    override val possessionsLostControl: Int? = json["possessionsLostControl"]?.jsonPrimitive?.int
    override val fastbreakGoals: Int? = json["fastbreakGoals"]?.jsonPrimitive?.int
    override val fastbreakShots: Int? = json["fastbreakShots"]?.jsonPrimitive?.int
    override val penaltyAreaEntries: Int? = json["penaltyAreaEntries"]?.jsonPrimitive?.int
    override val finalThirdEntries: Int? = json["finalThirdEntries"]?.jsonPrimitive?.int
    override val freeKickCrossesSuccessful: Int? = json["freeKickCrossesSuccessful"]?.jsonPrimitive?.int
    override val openPlayPasses: Int? = json["openPlayPasses"]?.jsonPrimitive?.int
    override val openPlayPassesSuccessful: Int? = json["openPlayPassesSuccessful"]?.jsonPrimitive?.int
    override val attemptedTackleFouls: Int? = json["attemptedTackleFouls"]?.jsonPrimitive?.int
    override val fiftyFifties: Int? = json["fiftyFifties"]?.jsonPrimitive?.int
    override val fiftyFiftiesSuccessful: Int? = json["fiftyFiftiesSuccessful"]?.jsonPrimitive?.int
    override val blockedPasses: Int? = json["blockedPasses"]?.jsonPrimitive?.int
    override val failedBlockAttempts: Int? = json["failedBlockAttempts"]?.jsonPrimitive?.int
    override val putThroughs: Int? = json["putThroughs"]?.jsonPrimitive?.int
    override val putThroughsSuccessful: Int? = json["putThroughsSuccessful"]?.jsonPrimitive?.int
    override val assistPassesLost: Int? = json["assistPassesLost"]?.jsonPrimitive?.int
    override val assistBlockedShots: Int? = json["assistBlockedShots"]?.jsonPrimitive?.int
    override val assistAttemptSaved: Int? = json["assistAttemptSaved"]?.jsonPrimitive?.int
    override val assistPost: Int? = json["assistPost"]?.jsonPrimitive?.int
    override val assistFreeKickWon: Int? = json["assistFreeKickWon"]?.jsonPrimitive?.int
    override val assistHandballWon: Int? = json["assistHandballWon"]?.jsonPrimitive?.int
    override val assistOwnGoals: Int? = json["assistOwnGoals"]?.jsonPrimitive?.int
    override val assistPenaltiesWon: Int? = json["assistPenaltiesWon"]?.jsonPrimitive?.int
    override val touchesInsideOpponentBox: Int? = json["touchesInsideOpponentBox"]?.jsonPrimitive?.int
}
