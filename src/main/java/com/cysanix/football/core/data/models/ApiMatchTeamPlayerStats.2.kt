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

    /**
     * These properties are not declared in this class but are assigned here from the same JSON,
     * with the same absent-key and parse rules as the declarations above. Kotlin runs property
     * initializers and init blocks in source order, so this block runs only after every read above
     * has succeeded. If any earlier read throws, none of these assignments happen and no object is
     * produced.
     */
    init {
        outsideBoxSaves = json["outsideBoxSaves"]?.jsonPrimitive?.int
        setPieceSaves = json["setPieceSaves"]?.jsonPrimitive?.int
        saves = json["saves"]?.jsonPrimitive?.int
        secondYellowCards = json["secondYellowCards"]?.jsonPrimitive?.int
        shotsOffTarget = json["shotsOffTarget"]?.jsonPrimitive?.int
        substitutionsMade = json["substitutionsMade"]?.jsonPrimitive?.int
        sixYardShotsBlocked = json["sixYardShotsBlocked"]?.jsonPrimitive?.int
        standingCatches = json["standingCatches"]?.jsonPrimitive?.int
        standingSaves = json["standingSaves"]?.jsonPrimitive?.int
        subsOff = json["subsOff"]?.jsonPrimitive?.int
        subsOn = json["subsOn"]?.jsonPrimitive?.int
        totalCornersIntoBox = json["totalCornersIntoBox"]?.jsonPrimitive?.int
        teamRedCards = json["teamRedCards"]?.jsonPrimitive?.int
        throwIns = json["throwIns"]?.jsonPrimitive?.int
        shotsOnGoal = json["shotsOnGoal"]?.jsonPrimitive?.int
        teamYellowCards = json["teamYellowCards"]?.jsonPrimitive?.int
        cornersWon = json["cornersWon"]?.jsonPrimitive?.int
        formationPlace = json["formationPlace"]?.jsonPrimitive?.int
        numberOfFouls = json["numberOfFouls"]?.jsonPrimitive?.int
        yellowCards = json["yellowCards"]?.jsonPrimitive?.int
        redCards = json["redCards"]?.jsonPrimitive?.int
        accurateBackZonePasses = json["accurateBackZonePasses"]?.jsonPrimitive?.int
        accurateCornersIntoBox = json["accurateCornersIntoBox"]?.jsonPrimitive?.int
        accurateCrosses = json["accurateCrosses"]?.jsonPrimitive?.int
        accurateCrossesExcludingCorners = json["accurateCrossesExcludingCorners"]?.jsonPrimitive?.int
        accurateForwardZonePasses = json["accurateForwardZonePasses"]?.jsonPrimitive?.int
        accurateGoalKicks = json["accurateGoalKicks"]?.jsonPrimitive?.int
        accurateGoalkeeperThrows = json["accurateGoalkeeperThrows"]?.jsonPrimitive?.int
        accurateLaunches = json["accurateLaunches"]?.jsonPrimitive?.int
        accurateLayoffs = json["accurateLayoffs"]?.jsonPrimitive?.int
        accurateLongBalls = json["accurateLongBalls"]?.jsonPrimitive?.int
        accuratePasses = json["accuratePasses"]?.jsonPrimitive?.int
        accurateThroughBalls = json["accurateThroughBalls"]?.jsonPrimitive?.int
        accurateThrows = json["accurateThrows"]?.jsonPrimitive?.int
        aerialsLost = json["aerialsLost"]?.jsonPrimitive?.int
        aerialsWon = json["aerialsWon"]?.jsonPrimitive?.int
        cornerShots = json["cornerShots"]?.jsonPrimitive?.int
        counterAttackShots = json["counterAttackShots"]?.jsonPrimitive?.int
        longRangeCentreShots = json["longRangeCentreShots"]?.jsonPrimitive?.int
        longRangeLeftShots = json["longRangeLeftShots"]?.jsonPrimitive?.int
        longRangeRightShots = json["longRangeRightShots"]?.jsonPrimitive?.int
        oneOnOneShots = json["oneOnOneShots"]?.jsonPrimitive?.int
        setPieceShots = json["setPieceShots"]?.jsonPrimitive?.int
        attemptsInsideBox = json["attemptsInsideBox"]?.jsonPrimitive?.int
        attemptsOutsideBox = json["attemptsOutsideBox"]?.jsonPrimitive?.int
        backPassFreeKicks = json["backPassFreeKicks"]?.jsonPrimitive?.int
        ballRecovery = json["ballRecovery"]?.jsonPrimitive?.int
        challengesLost = json["challengesLost"]?.jsonPrimitive?.int
        clearancesOffLine = json["clearancesOffLine"]?.jsonPrimitive?.int
        contentiousDecisions = json["contentiousDecisions"]?.jsonPrimitive?.int
        crossesNotClaimed = json["crossesNotClaimed"]?.jsonPrimitive?.int
        crossesClaimedInsideBox = json["crossesClaimedInsideBox"]?.jsonPrimitive?.int
        crossesClaimedOutsideBox = json["crossesClaimedOutsideBox"]?.jsonPrimitive?.int
        dangerousPlay = json["dangerousPlay"]?.jsonPrimitive?.int
        dispossessed = json["dispossessed"]?.jsonPrimitive?.int
        diveCatches = json["diveCatches"]?.jsonPrimitive?.int
        diveSaves = json["diveSaves"]?.jsonPrimitive?.int
        duelsLost = json["duelsLost"]?.jsonPrimitive?.int
        duelsWon = json["duelsWon"]?.jsonPrimitive?.int
        effectiveClearances = json["effectiveClearances"]?.jsonPrimitive?.int
        effectiveHeaderClearances = json["effectiveHeaderClearances"]?.jsonPrimitive?.int
        errorsLeadingToGoal = json["errorsLeadingToGoal"]?.jsonPrimitive?.int
        errorsLeadingToShot = json["errorsLeadingToShot"]?.jsonPrimitive?.int
        finalThirdEntryPasses = json["finalThirdEntryPasses"]?.jsonPrimitive?.int
        foulsCommitted = json["foulsCommitted"]?.jsonPrimitive?.int
        goalkeeperSmothers = json["goalkeeperSmothers"]?.jsonPrimitive?.int
        goalkeeperHighClaimsFromCross = json["goalkeeperHighClaimsFromCross"]?.jsonPrimitive?.int
        headerClearances = json["headerClearances"]?.jsonPrimitive?.int
        headerPasses = json["headerPasses"]?.jsonPrimitive?.int
        interceptions = json["interceptions"]?.jsonPrimitive?.int
        interceptionsInsideBox = json["interceptionsInsideBox"]?.jsonPrimitive?.int
        goalkeeperPickUps = json["goalkeeperPickUps"]?.jsonPrimitive?.int
        goalkeeperThrows = json["goalkeeperThrows"]?.jsonPrimitive?.int
        lastManContests = json["lastManContests"]?.jsonPrimitive?.int
        lastManTackles = json["lastManTackles"]?.jsonPrimitive?.int
        longPassesIntoOppositionHalf = json["longPassesIntoOppositionHalf"]?.jsonPrimitive?.int
        longPassesIntoOppositionHalfSuccessful =
            json["longPassesIntoOppositionHalfSuccessful"]?.jsonPrimitive?.int
        offsidesProvoked = json["offsidesProvoked"]?.jsonPrimitive?.int
        shotsOffTargetAssists = json["shotsOffTargetAssists"]?.jsonPrimitive?.int
        passesToLeftWing = json["passesToLeftWing"]?.jsonPrimitive?.int
        passesToRightWing = json["passesToRightWing"]?.jsonPrimitive?.int
        goalkeeperPunches = json["goalkeeperPunches"]?.jsonPrimitive?.int
        secondGoalAssists = json["secondGoalAssists"]?.jsonPrimitive?.int
        goalkeeperSixSecondViolations = json["goalkeeperSixSecondViolations"]?.jsonPrimitive?.int
        timesTackled = json["timesTackled"]?.jsonPrimitive?.int
        winningGoal = json["winningGoal"]?.jsonPrimitive?.int
        chancesCreated = json["chancesCreated"]?.jsonPrimitive?.int
        backZonePasses = json["backZonePasses"]?.jsonPrimitive?.int
        clearances = json["clearances"]?.jsonPrimitive?.int
        contests = json["contests"]?.jsonPrimitive?.int
        crosses = json["crosses"]?.jsonPrimitive?.int
        crossesExcludingCorners = json["crossesExcludingCorners"]?.jsonPrimitive?.int
        fastbreaks = json["fastbreaks"]?.jsonPrimitive?.int
        forwardZonePasses = json["forwardZonePasses"]?.jsonPrimitive?.int
        goalkeeperHighClaims = json["goalkeeperHighClaims"]?.jsonPrimitive?.int
        launches = json["launches"]?.jsonPrimitive?.int
        layoffs = json["layoffs"]?.jsonPrimitive?.int
        longBalls = json["longBalls"]?.jsonPrimitive?.int
        offsides = json["offsides"]?.jsonPrimitive?.int
        passes = json["passes"]?.jsonPrimitive?.int
        tackles = json["tackles"]?.jsonPrimitive?.int
        throughBalls = json["throughBalls"]?.jsonPrimitive?.int
        touches = json["touches"]?.jsonPrimitive?.int
        turnovers = json["turnovers"]?.jsonPrimitive?.int
        contestsWon = json["contestsWon"]?.jsonPrimitive?.int
        tacklesWon = json["tacklesWon"]?.jsonPrimitive?.int
        flickOnPasses = json["flickOnPasses"]?.jsonPrimitive?.int
        flickOnPassesSuccessful = json["flickOnPassesSuccessful"]?.jsonPrimitive?.int
        chippedPasses = json["chippedPasses"]?.jsonPrimitive?.int
        chippedPassesSuccessful = json["chippedPassesSuccessful"]?.jsonPrimitive?.int
        blockedCrosses = json["blockedCrosses"]?.jsonPrimitive?.int
        shieldedBallsFromOpponent = json["shieldedBallsFromOpponent"]?.jsonPrimitive?.int
        blockedCrossesWonPossession = json["blockedCrossesWonPossession"]?.jsonPrimitive?.int
        pullBacks = json["pullBacks"]?.jsonPrimitive?.int
        pullBacksSuccessful = json["pullBacksSuccessful"]?.jsonPrimitive?.int
        goalkeeperSweepers = json["goalkeeperSweepers"]?.jsonPrimitive?.int
        goalkeeperSweepersSuccessful = json["goalkeeperSweepersSuccessful"]?.jsonPrimitive?.int
        assistsOpenPlays = json["assistsOpenPlays"]?.jsonPrimitive?.int
        assistsSetPlays = json["assistsSetPlays"]?.jsonPrimitive?.int
        overRuns = json["overRuns"]?.jsonPrimitive?.int
        interceptionsWon = json["interceptionsWon"]?.jsonPrimitive?.int
        bigChancesCreated = json["bigChancesCreated"]?.jsonPrimitive?.int
        bigChancesMissed = json["bigChancesMissed"]?.jsonPrimitive?.int
        bigChancesScored = json["bigChancesScored"]?.jsonPrimitive?.int
        touchesUnsuccessful = json["touchesUnsuccessful"]?.jsonPrimitive?.int
        forwardPasses = json["forwardPasses"]?.jsonPrimitive?.int
        backwardPasses = json["backwardPasses"]?.jsonPrimitive?.int
        leftSidePasses = json["leftSidePasses"]?.jsonPrimitive?.int
        rightSidePasses = json["rightSidePasses"]?.jsonPrimitive?.int
        finalThirdPassesSuccessful = json["finalThirdPassesSuccessful"]?.jsonPrimitive?.int
        finalThirdPasses = json["finalThirdPasses"]?.jsonPrimitive?.int
        possessionsWonDefensiveThird = json["possessionsWonDefensiveThird"]?.jsonPrimitive?.int
        possessionsWonMidfieldThird = json["possessionsWonMidfieldThird"]?.jsonPrimitive?.int
        possessionsWonAttackingThird = json["possessionsWonAttackingThird"]?.jsonPrimitive?.int
        possessionsLost = json["possessionsLost"]?.jsonPrimitive?.int
        possessionsLostControl = json["possessionsLostControl"]?.jsonPrimitive?.int
        fastbreakGoals = json["fastbreakGoals"]?.jsonPrimitive?.int
        fastbreakShots = json["fastbreakShots"]?.jsonPrimitive?.int
        penaltyAreaEntries = json["penaltyAreaEntries"]?.jsonPrimitive?.int
        finalThirdEntries = json["finalThirdEntries"]?.jsonPrimitive?.int
        freeKickCrossesSuccessful = json["freeKickCrossesSuccessful"]?.jsonPrimitive?.int
        openPlayPasses = json["openPlayPasses"]?.jsonPrimitive?.int
        openPlayPassesSuccessful = json["openPlayPassesSuccessful"]?.jsonPrimitive?.int
        attemptedTackleFouls = json["attemptedTackleFouls"]?.jsonPrimitive?.int
        fiftyFifties = json["fiftyFifties"]?.jsonPrimitive?.int
        fiftyFiftiesSuccessful = json["fiftyFiftiesSuccessful"]?.jsonPrimitive?.int
        blockedPasses = json["blockedPasses"]?.jsonPrimitive?.int
        failedBlockAttempts = json["failedBlockAttempts"]?.jsonPrimitive?.int
        putThroughs = json["putThroughs"]?.jsonPrimitive?.int
        putThroughsSuccessful = json["putThroughsSuccessful"]?.jsonPrimitive?.int
        assistPassesLost = json["assistPassesLost"]?.jsonPrimitive?.int
        assistBlockedShots = json["assistBlockedShots"]?.jsonPrimitive?.int
        assistAttemptSaved = json["assistAttemptSaved"]?.jsonPrimitive?.int
        assistPost = json["assistPost"]?.jsonPrimitive?.int
        assistFreeKickWon = json["assistFreeKickWon"]?.jsonPrimitive?.int
        assistHandballWon = json["assistHandballWon"]?.jsonPrimitive?.int
        assistOwnGoals = json["assistOwnGoals"]?.jsonPrimitive?.int
        assistPenaltiesWon = json["assistPenaltiesWon"]?.jsonPrimitive?.int
        touchesInsideOpponentBox = json["touchesInsideOpponentBox"]?.jsonPrimitive?.int
    }
}
