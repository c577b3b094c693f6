/*
 * Builds a read-only set of a team's match statistics from one JsonObject by implementing
 * MatchTeamPlayerStats, with each property looked up under a key spelled the same as the
 * property's name. All properties are computed once, top to bottom, while the constructor runs.
 * Because json is a plain constructor parameter and not a val, the object keeps only the extracted
 * values and not the JsonObject itself. Apart from formation (text) and possession (decimal),
 * every value is an optional Int. No value is derived from another, and no field is checked
 * against another field.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.MatchTeamPlayerStats
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

// A team's player match statistics, each value read from a JSON object and
// left null when its key is absent.
class ApiMatchTeamPlayerStats(json: JsonObject) : MatchTeamPlayerStats {
    /**
     * contentOrNull returns the primitive's raw text, so a number such as 442 comes back as
     * "442". A JSON null here gives Kotlin null. A nested object or
     * array makes jsonPrimitive throw, which fails the whole constructor.
     */
    override val formation: String? = json["formation"]?.jsonPrimitive?.contentOrNull
    /**
     * float parses the primitive's text, so both 55.3 and the quoted "55.3" give 55.3f. A present
     * key holding JSON null, or text that does not parse, gives null as an absent key does.
     */
    override val possession: Float? = json["possession"]?.jsonPrimitive?.floatOrNull
    /**
     * Every int read below follows the same rule. A missing key gives null, but a present key must
     * hold whole-number text: 12 or "12" gives 12, while 12.5, null, true or a value outside Int
     * range gives null too. Keys must match exactly, including case. Keys in the object that are never
     * read here are ignored.
     */
    override val centreBoxShots: Int? = json["centreBoxShots"]?.jsonPrimitive?.intOrNull
    /**
     * The three box zones are read as separate keys and never summed here. For example,
     * centreBoxShots 3, leftBoxShots 1 and an absent rightBoxShots give 3, 1 and null. Any caller
     * that totals them must decide whether to treat that null as 0 or to treat the whole total as
     * unknown.
     */
    override val leftBoxShots: Int? = json["leftBoxShots"]?.jsonPrimitive?.intOrNull
    override val rightBoxShots: Int? = json["rightBoxShots"]?.jsonPrimitive?.intOrNull
    /**
     * The close-miss directions are separate keys. A payload can carry some directions and omit
     * others, so each one can be null on its own.
     */
    override val closeMissTopShots: Int? = json["closeMissTopShots"]?.jsonPrimitive?.intOrNull
    override val closeMissTopLeftShots: Int? = json["closeMissTopLeftShots"]?.jsonPrimitive?.intOrNull
    override val closeMissTopRightShots: Int? = json["closeMissTopRightShots"]?.jsonPrimitive?.intOrNull
    override val closeMissLeftShots: Int? = json["closeMissLeftShots"]?.jsonPrimitive?.intOrNull
    override val closeMissRightShots: Int? = json["closeMissRightShots"]?.jsonPrimitive?.intOrNull
    /**
     * directFreeKicks is its own key and is not computed from the goal, miss, post-miss and save
     * counts. For example, 1 + 2 + 0 + 1 = 4 is not compared with whatever directFreeKicks holds,
     * so the two may differ.
     */
    override val directFreeKickGoals: Int? = json["directFreeKickGoals"]?.jsonPrimitive?.intOrNull
    override val directFreeKickMisses: Int? = json["directFreeKickMisses"]?.jsonPrimitive?.intOrNull
    override val directFreeKickPostMisses: Int? = json["directFreeKickPostMisses"]?.jsonPrimitive?.intOrNull
    override val directFreeKickSaves: Int? = json["directFreeKickSaves"]?.jsonPrimitive?.intOrNull
    override val directFreeKicks: Int? = json["directFreeKicks"]?.jsonPrimitive?.intOrNull
    /**
     * The six goal-placement zones (top and bottom, each centre, left and right) are read as
     * independent counts. A placement breakdown will not necessarily add up to goals, and the code
     * here does not check it.
     */
    override val topCentreGoals: Int? = json["topCentreGoals"]?.jsonPrimitive?.intOrNull
    override val topLeftGoals: Int? = json["topLeftGoals"]?.jsonPrimitive?.intOrNull
    override val topRightGoals: Int? = json["topRightGoals"]?.jsonPrimitive?.intOrNull
    override val bottomCentreGoals: Int? = json["bottomCentreGoals"]?.jsonPrimitive?.intOrNull
    override val bottomLeftGoals: Int? = json["bottomLeftGoals"]?.jsonPrimitive?.intOrNull
    override val bottomRightGoals: Int? = json["bottomRightGoals"]?.jsonPrimitive?.intOrNull
    /**
     * headerShots is read under its own key, just like its outcome counts, so nothing forces
     * headerGoals + headerMisses + headerPostMisses + headerSaves to equal it.
     */
    override val headerGoals: Int? = json["headerGoals"]?.jsonPrimitive?.intOrNull
    override val headerMisses: Int? = json["headerMisses"]?.jsonPrimitive?.intOrNull
    override val headerPostMisses: Int? = json["headerPostMisses"]?.jsonPrimitive?.intOrNull
    override val headerSaves: Int? = json["headerSaves"]?.jsonPrimitive?.intOrNull
    override val headerShots: Int? = json["headerShots"]?.jsonPrimitive?.intOrNull
    /**
     * The inside-box outcome keys include own goals and goalkeeper saves. These are separate from
     * insideBoxSaves further down, which is read under a different key.
     */
    override val insideBoxBlocks: Int? = json["insideBoxBlocks"]?.jsonPrimitive?.intOrNull
    override val insideBoxGoals: Int? = json["insideBoxGoals"]?.jsonPrimitive?.intOrNull
    override val insideBoxMisses: Int? = json["insideBoxMisses"]?.jsonPrimitive?.intOrNull
    override val insideBoxOwnGoals: Int? = json["insideBoxOwnGoals"]?.jsonPrimitive?.intOrNull
    override val insideBoxPostMisses: Int? = json["insideBoxPostMisses"]?.jsonPrimitive?.intOrNull
    override val insideBoxGoalkeeperSaves: Int? =
        json["insideBoxGoalkeeperSaves"]?.jsonPrimitive?.intOrNull
    /**
     * The left-foot keys use the infix "Shot" (leftFootShotGoals), but the right-foot keys further
     * down do not (rightFootGoals). Because lookup matches the key exactly, the payload has to use
     * these two spellings as written.
     */
    override val leftFootShotGoals: Int? = json["leftFootShotGoals"]?.jsonPrimitive?.intOrNull
    override val leftFootShotMisses: Int? = json["leftFootShotMisses"]?.jsonPrimitive?.intOrNull
    override val leftFootShotPostMisses: Int? = json["leftFootShotPostMisses"]?.jsonPrimitive?.intOrNull
    override val leftFootShotSaves: Int? = json["leftFootShotSaves"]?.jsonPrimitive?.intOrNull
    override val leftFootShots: Int? = json["leftFootShots"]?.jsonPrimitive?.intOrNull
    /**
     * The miss-direction counts are separate keys from the close-miss counts above. A miss counted
     * under one key has no effect on the other.
     */
    override val topMisses: Int? = json["topMisses"]?.jsonPrimitive?.intOrNull
    override val topLeftMisses: Int? = json["topLeftMisses"]?.jsonPrimitive?.intOrNull
    override val topRightMisses: Int? = json["topRightMisses"]?.jsonPrimitive?.intOrNull
    override val leftMisses: Int? = json["leftMisses"]?.jsonPrimitive?.intOrNull
    override val rightMisses: Int? = json["rightMisses"]?.jsonPrimitive?.intOrNull
    /**
     * The outside-box outcomes mirror the inside-box group key for key, but each value is still
     * read on its own. One group being present says nothing about whether the other is.
     */
    override val outsideBoxBlocks: Int? = json["outsideBoxBlocks"]?.jsonPrimitive?.intOrNull
    override val outsideBoxGoals: Int? = json["outsideBoxGoals"]?.jsonPrimitive?.intOrNull
    override val outsideBoxMisses: Int? = json["outsideBoxMisses"]?.jsonPrimitive?.intOrNull
    override val outsideBoxOwnGoals: Int? = json["outsideBoxOwnGoals"]?.jsonPrimitive?.intOrNull
    override val outsideBoxPostMisses: Int? = json["outsideBoxPostMisses"]?.jsonPrimitive?.intOrNull
    override val outsideBoxGoalkeeperSaves: Int? =
        json["outsideBoxGoalkeeperSaves"]?.jsonPrimitive?.intOrNull
    /**
     * The deflection keys form the same set of five that the header and left-foot groups use:
     * goals, misses, post misses, saves and shots.
     */
    override val deflectionGoals: Int? = json["deflectionGoals"]?.jsonPrimitive?.intOrNull
    override val deflectionMisses: Int? = json["deflectionMisses"]?.jsonPrimitive?.intOrNull
    override val deflectionPostMisses: Int? = json["deflectionPostMisses"]?.jsonPrimitive?.intOrNull
    override val deflectionSaves: Int? = json["deflectionSaves"]?.jsonPrimitive?.intOrNull
    override val deflectionShots: Int? = json["deflectionShots"]?.jsonPrimitive?.intOrNull
    /**
     * The outside-box shot zones come as centre, left and right, plus two separate distance
     * variants for left and right. All five are read independently. The long-range zone keys
     * further down are different keys again.
     */
    override val outsideBoxCentreShots: Int? = json["outsideBoxCentreShots"]?.jsonPrimitive?.intOrNull
    override val outsideBoxLeftShots: Int? = json["outsideBoxLeftShots"]?.jsonPrimitive?.intOrNull
    override val outsideBoxRightShots: Int? = json["outsideBoxRightShots"]?.jsonPrimitive?.intOrNull
    override val outsideBoxLeftDistanceShots: Int? =
        json["outsideBoxLeftDistanceShots"]?.jsonPrimitive?.intOrNull
    /**
     * This wraps onto two lines only because of its length. It follows the same int rule as every
     * other count.
     */
    override val outsideBoxRightDistanceShots: Int? =
        json["outsideBoxRightDistanceShots"]?.jsonPrimitive?.intOrNull
    override val openPlayShots: Int? = json["openPlayShots"]?.jsonPrimitive?.intOrNull
    /**
     * The penalty outcomes here differ from penaltySaves, penaltiesFaced and penaltyGoalsConceded
     * further down. Each has its own key, so two similar-looking counts can both be present with
     * different values.
     */
    override val penaltyGoals: Int? = json["penaltyGoals"]?.jsonPrimitive?.intOrNull
    override val penaltyMisses: Int? = json["penaltyMisses"]?.jsonPrimitive?.intOrNull
    override val penaltyPostMisses: Int? = json["penaltyPostMisses"]?.jsonPrimitive?.intOrNull
    override val penaltyGoalkeeperSaves: Int? = json["penaltyGoalkeeperSaves"]?.jsonPrimitive?.intOrNull
    /**
     * The crossbar and the two posts are counted here. woodworkHits and shotsHitWoodwork are two
     * more separate keys further down. Nothing links these counts, so one can hold a number while
     * another is null.
     */
    override val crossBarShots: Int? = json["crossBarShots"]?.jsonPrimitive?.intOrNull
    override val leftPostShots: Int? = json["leftPostShots"]?.jsonPrimitive?.intOrNull
    override val rightPostShots: Int? = json["rightPostShots"]?.jsonPrimitive?.intOrNull
    /**
     * The right-foot group drops "Shot" from its key names, unlike the left-foot group above.
     * Renaming either group's properties also renames the JSON key it reads.
     */
    override val rightFootGoals: Int? = json["rightFootGoals"]?.jsonPrimitive?.intOrNull
    override val rightFootMisses: Int? = json["rightFootMisses"]?.jsonPrimitive?.intOrNull
    override val rightFootPostMisses: Int? = json["rightFootPostMisses"]?.jsonPrimitive?.intOrNull
    override val rightFootSaves: Int? = json["rightFootSaves"]?.jsonPrimitive?.intOrNull
    override val rightFootShots: Int? = json["rightFootShots"]?.jsonPrimitive?.intOrNull
    /**
     * The saves-by-zone keys reuse the same six zones as the goal-placement keys. Each one is
     * still an independent count that may be absent.
     */
    override val topCentreSaves: Int? = json["topCentreSaves"]?.jsonPrimitive?.intOrNull
    override val topLeftSaves: Int? = json["topLeftSaves"]?.jsonPrimitive?.intOrNull
    override val topRightSaves: Int? = json["topRightSaves"]?.jsonPrimitive?.intOrNull
    override val bottomCentreSaves: Int? = json["bottomCentreSaves"]?.jsonPrimitive?.intOrNull
    override val bottomLeftSaves: Int? = json["bottomLeftSaves"]?.jsonPrimitive?.intOrNull
    override val bottomRightSaves: Int? = json["bottomRightSaves"]?.jsonPrimitive?.intOrNull
    /**
     * The conceded on-target shots are split into inside and outside the box.
     * goalsConcededInsideBox and goalsConcededOutsideBox further down are different keys.
     */
    override val concededShotsOnTargetInsideBox: Int? =
        json["concededShotsOnTargetInsideBox"]?.jsonPrimitive?.intOrNull
    override val concededShotsOnTargetOutsideBox: Int? =
        json["concededShotsOnTargetOutsideBox"]?.jsonPrimitive?.intOrNull
    override val shotsBlocked: Int? = json["shotsBlocked"]?.jsonPrimitive?.intOrNull
    /**
     * Kept as a count rather than a flag, so a JSON true or false here gives null like any other
     * non-numeric value.
     */
    override val cleanSheet: Int? = json["cleanSheet"]?.jsonPrimitive?.intOrNull
    /**
     * cornersTaken, cornersWon and cornersLost are three separate keys read independently. One of
     * them being null says nothing about the other two.
     */
    override val cornersTaken: Int? = json["cornersTaken"]?.jsonPrimitive?.intOrNull
    override val defenderGoals: Int? = json["defenderGoals"]?.jsonPrimitive?.intOrNull
    override val keeperDivingSaves: Int? = json["keeperDivingSaves"]?.jsonPrimitive?.intOrNull
    override val foulThrows: Int? = json["foulThrows"]?.jsonPrimitive?.intOrNull
    override val finalThirdFouls: Int? = json["finalThirdFouls"]?.jsonPrimitive?.intOrNull
    override val freeKickCrosses: Int? = json["freeKickCrosses"]?.jsonPrimitive?.intOrNull
    /**
     * started is read as a whole number and not as a boolean. A JSON true or false here therefore
     * gives null, the same as for cleanSheet.
     */
    override val started: Int? = json["started"]?.jsonPrimitive?.intOrNull
    override val firstHalfGoals: Int? = json["firstHalfGoals"]?.jsonPrimitive?.intOrNull
    override val freeKicksConceded: Int? = json["freeKicksConceded"]?.jsonPrimitive?.intOrNull
    override val freeKicksWon: Int? = json["freeKicksWon"]?.jsonPrimitive?.intOrNull
    override val strikerGoals: Int? = json["strikerGoals"]?.jsonPrimitive?.intOrNull
    /**
     * goalAssists and its dead-ball, intentional, open-play and set-play variants are all read
     * independently. The variants are not added up to check against goalAssists.
     */
    override val goalAssists: Int? = json["goalAssists"]?.jsonPrimitive?.intOrNull
    override val deadBallGoalAssists: Int? = json["deadBallGoalAssists"]?.jsonPrimitive?.intOrNull
    override val intentionalGoalAssists: Int? = json["intentionalGoalAssists"]?.jsonPrimitive?.intOrNull
    override val openPlayGoalAssists: Int? = json["openPlayGoalAssists"]?.jsonPrimitive?.intOrNull
    override val setPlayGoalAssists: Int? = json["setPlayGoalAssists"]?.jsonPrimitive?.intOrNull
    override val goalKicks: Int? = json["goalKicks"]?.jsonPrimitive?.intOrNull
    /**
     * goals is its own key, separate from the position, half and play-type goal counts around it,
     * such as firstHalfGoals, strikerGoals and openPlayGoals.
     */
    override val goals: Int? = json["goals"]?.jsonPrimitive?.intOrNull
    override val goalsConceded: Int? = json["goalsConceded"]?.jsonPrimitive?.intOrNull
    override val goalsConcededInsideBox: Int? = json["goalsConcededInsideBox"]?.jsonPrimitive?.intOrNull
    override val goalsConcededOutsideBox: Int? = json["goalsConcededOutsideBox"]?.jsonPrimitive?.intOrNull
    override val openPlayGoals: Int? = json["openPlayGoals"]?.jsonPrimitive?.intOrNull
    override val handBalls: Int? = json["handBalls"]?.jsonPrimitive?.intOrNull
    override val woodworkHits: Int? = json["woodworkHits"]?.jsonPrimitive?.intOrNull
    override val cornersLost: Int? = json["cornersLost"]?.jsonPrimitive?.intOrNull
    /**
     * minutesPlayed is read as a whole number. For example, 90 gives 90, but 90.5 gives null
     * rather than being rounded to 90 or 91.
     */
    override val minutesPlayed: Int? = json["minutesPlayed"]?.jsonPrimitive?.intOrNull
    /**
     * redCard, redCards, teamRedCards and redCardsRevoked are four distinct keys. Code that shows
     * a red-card total has to pick one of them, because nothing combines them here.
     */
    override val redCard: Int? = json["redCard"]?.jsonPrimitive?.intOrNull
    override val midfielderGoals: Int? = json["midfielderGoals"]?.jsonPrimitive?.intOrNull
    override val shotsOnTargetAssists: Int? = json["shotsOnTargetAssists"]?.jsonPrimitive?.intOrNull
    override val shotsOnTarget: Int? = json["shotsOnTarget"]?.jsonPrimitive?.intOrNull
    override val defenderBlocks: Int? = json["defenderBlocks"]?.jsonPrimitive?.intOrNull
    override val ownGoalsAccrued: Int? = json["ownGoalsAccrued"]?.jsonPrimitive?.intOrNull
    override val ownGoals: Int? = json["ownGoals"]?.jsonPrimitive?.intOrNull
    override val penaltyGoalsConceded: Int? = json["penaltyGoalsConceded"]?.jsonPrimitive?.intOrNull
    override val penaltiesConceded: Int? = json["penaltiesConceded"]?.jsonPrimitive?.intOrNull
    override val penaltiesFaced: Int? = json["penaltiesFaced"]?.jsonPrimitive?.intOrNull
    override val penaltySaves: Int? = json["penaltySaves"]?.jsonPrimitive?.intOrNull
    override val penaltiesWon: Int? = json["penaltiesWon"]?.jsonPrimitive?.intOrNull
    override val shotsHitWoodwork: Int? = json["shotsHitWoodwork"]?.jsonPrimitive?.intOrNull
    /**
     * pointsDroppedFromAWinningPosition and pointsGainedFromALosingPosition are read as whole
     * numbers. A decimal value here gives null rather than a rounded number.
     */
    override val pointsDroppedFromAWinningPosition: Int? =
        json["pointsDroppedFromAWinningPosition"]?.jsonPrimitive?.intOrNull
    override val pointsGainedFromALosingPosition: Int? =
        json["pointsGainedFromALosingPosition"]?.jsonPrimitive?.intOrNull
    override val redCardsRevoked: Int? = json["redCardsRevoked"]?.jsonPrimitive?.intOrNull
    override val insideBoxSaves: Int? = json["insideBoxSaves"]?.jsonPrimitive?.intOrNull

    /**
     * The saves keys here (insideBoxSaves, outsideBoxSaves, setPieceSaves and saves) are
     * independent of one another. They are also independent of the zone-based saves above and of
     * penaltySaves.
     */
    override val outsideBoxSaves: Int? = json["outsideBoxSaves"]?.jsonPrimitive?.intOrNull
    override val setPieceSaves: Int? = json["setPieceSaves"]?.jsonPrimitive?.intOrNull
    override val saves: Int? = json["saves"]?.jsonPrimitive?.intOrNull
    override val secondYellowCards: Int? = json["secondYellowCards"]?.jsonPrimitive?.intOrNull
    override val shotsOffTarget: Int? = json["shotsOffTarget"]?.jsonPrimitive?.intOrNull
    override val substitutionsMade: Int? = json["substitutionsMade"]?.jsonPrimitive?.intOrNull
    override val sixYardShotsBlocked: Int? = json["sixYardShotsBlocked"]?.jsonPrimitive?.intOrNull
    override val standingCatches: Int? = json["standingCatches"]?.jsonPrimitive?.intOrNull
    override val standingSaves: Int? = json["standingSaves"]?.jsonPrimitive?.intOrNull
    /**
     * subsOff, subsOn and substitutionsMade are three separate keys, and they are not reconciled
     * with one another here.
     */
    override val subsOff: Int? = json["subsOff"]?.jsonPrimitive?.intOrNull
    override val subsOn: Int? = json["subsOn"]?.jsonPrimitive?.intOrNull
    override val totalCornersIntoBox: Int? = json["totalCornersIntoBox"]?.jsonPrimitive?.intOrNull
    override val teamRedCards: Int? = json["teamRedCards"]?.jsonPrimitive?.intOrNull
    override val throwIns: Int? = json["throwIns"]?.jsonPrimitive?.intOrNull
    override val shotsOnGoal: Int? = json["shotsOnGoal"]?.jsonPrimitive?.intOrNull
    override val teamYellowCards: Int? = json["teamYellowCards"]?.jsonPrimitive?.intOrNull
    override val cornersWon: Int? = json["cornersWon"]?.jsonPrimitive?.intOrNull
    /**
     * formationPlace is read as an Int, separate from formation, which is kept as raw text. For
     * example, a formation of "442" and a formationPlace of 5 are parsed without any reference to
     * each other.
     */
    override val formationPlace: Int? = json["formationPlace"]?.jsonPrimitive?.intOrNull
    override val numberOfFouls: Int? = json["numberOfFouls"]?.jsonPrimitive?.intOrNull
    override val yellowCards: Int? = json["yellowCards"]?.jsonPrimitive?.intOrNull
    override val redCards: Int? = json["redCards"]?.jsonPrimitive?.intOrNull
    /**
     * Each accurate* count has a matching total further down (accurateCrosses with crosses,
     * accuratePasses with passes, and so on). Both sides are nullable, so a ratio must guard
     * against either being null, and against the total being 0. For example, 45 accurate passes
     * out of 60 passes gives 0.75. With passes null or 0, no ratio can be formed.
     */
    override val accurateBackZonePasses: Int? = json["accurateBackZonePasses"]?.jsonPrimitive?.intOrNull
    override val accurateCornersIntoBox: Int? = json["accurateCornersIntoBox"]?.jsonPrimitive?.intOrNull
    override val accurateCrosses: Int? = json["accurateCrosses"]?.jsonPrimitive?.intOrNull
    override val accurateCrossesExcludingCorners: Int? = json["accurateCrossesExcludingCorners"]?.jsonPrimitive?.intOrNull
    override val accurateForwardZonePasses: Int? = json["accurateForwardZonePasses"]?.jsonPrimitive?.intOrNull
    override val accurateGoalKicks: Int? = json["accurateGoalKicks"]?.jsonPrimitive?.intOrNull
    override val accurateGoalkeeperThrows: Int? = json["accurateGoalkeeperThrows"]?.jsonPrimitive?.intOrNull
    override val accurateLaunches: Int? = json["accurateLaunches"]?.jsonPrimitive?.intOrNull
    override val accurateLayoffs: Int? = json["accurateLayoffs"]?.jsonPrimitive?.intOrNull
    override val accurateLongBalls: Int? = json["accurateLongBalls"]?.jsonPrimitive?.intOrNull
    override val accuratePasses: Int? = json["accuratePasses"]?.jsonPrimitive?.intOrNull
    override val accurateThroughBalls: Int? = json["accurateThroughBalls"]?.jsonPrimitive?.intOrNull
    override val accurateThrows: Int? = json["accurateThrows"]?.jsonPrimitive?.intOrNull
    /**
     * aerialsWon and aerialsLost are read separately and no total is computed. With 4 and 3, any
     * aerial total of 7 has to be computed by the caller.
     */
    override val aerialsLost: Int? = json["aerialsLost"]?.jsonPrimitive?.intOrNull
    override val aerialsWon: Int? = json["aerialsWon"]?.jsonPrimitive?.intOrNull
    override val cornerShots: Int? = json["cornerShots"]?.jsonPrimitive?.intOrNull
    override val counterAttackShots: Int? = json["counterAttackShots"]?.jsonPrimitive?.intOrNull
    override val longRangeCentreShots: Int? = json["longRangeCentreShots"]?.jsonPrimitive?.intOrNull
    override val longRangeLeftShots: Int? = json["longRangeLeftShots"]?.jsonPrimitive?.intOrNull
    override val longRangeRightShots: Int? = json["longRangeRightShots"]?.jsonPrimitive?.intOrNull
    override val oneOnOneShots: Int? = json["oneOnOneShots"]?.jsonPrimitive?.intOrNull
    override val setPieceShots: Int? = json["setPieceShots"]?.jsonPrimitive?.intOrNull
    override val attemptsInsideBox: Int? = json["attemptsInsideBox"]?.jsonPrimitive?.intOrNull
    override val attemptsOutsideBox: Int? = json["attemptsOutsideBox"]?.jsonPrimitive?.intOrNull
    override val backPassFreeKicks: Int? = json["backPassFreeKicks"]?.jsonPrimitive?.intOrNull
    /**
     * ballRecovery, like every count here, is taken only from the key of exactly that name. A
     * payload that sends the key in any other spelling or case leaves it null.
     */
    override val ballRecovery: Int? = json["ballRecovery"]?.jsonPrimitive?.intOrNull
    override val challengesLost: Int? = json["challengesLost"]?.jsonPrimitive?.intOrNull
    override val clearancesOffLine: Int? = json["clearancesOffLine"]?.jsonPrimitive?.intOrNull
    override val contentiousDecisions: Int? = json["contentiousDecisions"]?.jsonPrimitive?.intOrNull
    /**
     * The unclaimed crosses and the crosses claimed inside and outside the box are three keys.
     * goalkeeperHighClaimsFromCross and goalkeeperHighClaims further down are read separately from
     * them.
     */
    override val crossesNotClaimed: Int? = json["crossesNotClaimed"]?.jsonPrimitive?.intOrNull
    override val crossesClaimedInsideBox: Int? = json["crossesClaimedInsideBox"]?.jsonPrimitive?.intOrNull
    override val crossesClaimedOutsideBox: Int? = json["crossesClaimedOutsideBox"]?.jsonPrimitive?.intOrNull
    override val dangerousPlay: Int? = json["dangerousPlay"]?.jsonPrimitive?.intOrNull
    override val dispossessed: Int? = json["dispossessed"]?.jsonPrimitive?.intOrNull
    override val diveCatches: Int? = json["diveCatches"]?.jsonPrimitive?.intOrNull
    override val diveSaves: Int? = json["diveSaves"]?.jsonPrimitive?.intOrNull
    /**
     * duelsLost and duelsWon are paired counts with no combined total stored. challengesLost,
     * contests and contestsWon are different keys again.
     */
    override val duelsLost: Int? = json["duelsLost"]?.jsonPrimitive?.intOrNull
    override val duelsWon: Int? = json["duelsWon"]?.jsonPrimitive?.intOrNull
    override val effectiveClearances: Int? = json["effectiveClearances"]?.jsonPrimitive?.intOrNull
    override val effectiveHeaderClearances: Int? = json["effectiveHeaderClearances"]?.jsonPrimitive?.intOrNull
    override val errorsLeadingToGoal: Int? = json["errorsLeadingToGoal"]?.jsonPrimitive?.intOrNull
    override val errorsLeadingToShot: Int? = json["errorsLeadingToShot"]?.jsonPrimitive?.intOrNull
    override val finalThirdEntryPasses: Int? = json["finalThirdEntryPasses"]?.jsonPrimitive?.intOrNull
    override val foulsCommitted: Int? = json["foulsCommitted"]?.jsonPrimitive?.intOrNull
    override val goalkeeperSmothers: Int? = json["goalkeeperSmothers"]?.jsonPrimitive?.intOrNull
    override val goalkeeperHighClaimsFromCross: Int? = json["goalkeeperHighClaimsFromCross"]?.jsonPrimitive?.intOrNull
    override val headerClearances: Int? = json["headerClearances"]?.jsonPrimitive?.intOrNull
    override val headerPasses: Int? = json["headerPasses"]?.jsonPrimitive?.intOrNull
    /**
     * interceptions, interceptionsInsideBox and interceptionsWon are read independently. None of
     * them is derived from the others.
     */
    override val interceptions: Int? = json["interceptions"]?.jsonPrimitive?.intOrNull
    override val interceptionsInsideBox: Int? = json["interceptionsInsideBox"]?.jsonPrimitive?.intOrNull
    override val goalkeeperPickUps: Int? = json["goalkeeperPickUps"]?.jsonPrimitive?.intOrNull
    override val goalkeeperThrows: Int? = json["goalkeeperThrows"]?.jsonPrimitive?.intOrNull
    override val lastManContests: Int? = json["lastManContests"]?.jsonPrimitive?.intOrNull
    override val lastManTackles: Int? = json["lastManTackles"]?.jsonPrimitive?.intOrNull
    /**
     * These two keys form a total and successful pair. A success rate needs both to be non-null
     * and the first to be nonzero. For example, 12 successful out of 20 gives 0.6.
     */
    override val longPassesIntoOppositionHalf: Int? = json["longPassesIntoOppositionHalf"]?.jsonPrimitive?.intOrNull
    override val longPassesIntoOppositionHalfSuccessful: Int? = json["longPassesIntoOppositionHalfSuccessful"]?.jsonPrimitive?.intOrNull
    override val offsidesProvoked: Int? = json["offsidesProvoked"]?.jsonPrimitive?.intOrNull
    override val shotsOffTargetAssists: Int? = json["shotsOffTargetAssists"]?.jsonPrimitive?.intOrNull
    override val passesToLeftWing: Int? = json["passesToLeftWing"]?.jsonPrimitive?.intOrNull
    override val passesToRightWing: Int? = json["passesToRightWing"]?.jsonPrimitive?.intOrNull
    override val goalkeeperPunches: Int? = json["goalkeeperPunches"]?.jsonPrimitive?.intOrNull
    override val secondGoalAssists: Int? = json["secondGoalAssists"]?.jsonPrimitive?.intOrNull
    override val goalkeeperSixSecondViolations: Int? = json["goalkeeperSixSecondViolations"]?.jsonPrimitive?.intOrNull
    override val timesTackled: Int? = json["timesTackled"]?.jsonPrimitive?.intOrNull
    /**
     * winningGoal is kept as an Int, so a boolean in the payload gives null rather than 1 or 0.
     */
    override val winningGoal: Int? = json["winningGoal"]?.jsonPrimitive?.intOrNull
    override val chancesCreated: Int? = json["chancesCreated"]?.jsonPrimitive?.intOrNull
    override val backZonePasses: Int? = json["backZonePasses"]?.jsonPrimitive?.intOrNull
    override val clearances: Int? = json["clearances"]?.jsonPrimitive?.intOrNull
    override val contests: Int? = json["contests"]?.jsonPrimitive?.intOrNull
    override val crosses: Int? = json["crosses"]?.jsonPrimitive?.intOrNull
    override val crossesExcludingCorners: Int? = json["crossesExcludingCorners"]?.jsonPrimitive?.intOrNull
    override val fastbreaks: Int? = json["fastbreaks"]?.jsonPrimitive?.intOrNull
    override val forwardZonePasses: Int? = json["forwardZonePasses"]?.jsonPrimitive?.intOrNull
    override val goalkeeperHighClaims: Int? = json["goalkeeperHighClaims"]?.jsonPrimitive?.intOrNull
    override val launches: Int? = json["launches"]?.jsonPrimitive?.intOrNull
    override val layoffs: Int? = json["layoffs"]?.jsonPrimitive?.intOrNull
    override val longBalls: Int? = json["longBalls"]?.jsonPrimitive?.intOrNull
    override val offsides: Int? = json["offsides"]?.jsonPrimitive?.intOrNull
    /**
     * passes is the total that accuratePasses pairs with. The directional and zone pass counts
     * below it (forward, backward, left side, right side, back zone and forward zone) are separate
     * keys, and nothing here checks that they add up to it.
     */
    override val passes: Int? = json["passes"]?.jsonPrimitive?.intOrNull
    override val tackles: Int? = json["tackles"]?.jsonPrimitive?.intOrNull
    override val throughBalls: Int? = json["throughBalls"]?.jsonPrimitive?.intOrNull
    override val touches: Int? = json["touches"]?.jsonPrimitive?.intOrNull
    override val turnovers: Int? = json["turnovers"]?.jsonPrimitive?.intOrNull
    override val contestsWon: Int? = json["contestsWon"]?.jsonPrimitive?.intOrNull
    override val tacklesWon: Int? = json["tacklesWon"]?.jsonPrimitive?.intOrNull
    /**
     * From here on, several stats come as a plain key plus one with a "Successful" suffix
     * (flick-ons, chipped passes, pull-backs, sweepers and others). Each half of a pair can be
     * missing independently of the other.
     */
    override val flickOnPasses: Int? = json["flickOnPasses"]?.jsonPrimitive?.intOrNull
    override val flickOnPassesSuccessful: Int? = json["flickOnPassesSuccessful"]?.jsonPrimitive?.intOrNull
    override val chippedPasses: Int? = json["chippedPasses"]?.jsonPrimitive?.intOrNull
    override val chippedPassesSuccessful: Int? = json["chippedPassesSuccessful"]?.jsonPrimitive?.intOrNull
    override val blockedCrosses: Int? = json["blockedCrosses"]?.jsonPrimitive?.intOrNull
    override val shieldedBallsFromOpponent: Int? = json["shieldedBallsFromOpponent"]?.jsonPrimitive?.intOrNull
    override val blockedCrossesWonPossession: Int? = json["blockedCrossesWonPossession"]?.jsonPrimitive?.intOrNull
    override val pullBacks: Int? = json["pullBacks"]?.jsonPrimitive?.intOrNull
    override val pullBacksSuccessful: Int? = json["pullBacksSuccessful"]?.jsonPrimitive?.intOrNull
    override val goalkeeperSweepers: Int? = json["goalkeeperSweepers"]?.jsonPrimitive?.intOrNull
    override val goalkeeperSweepersSuccessful: Int? = json["goalkeeperSweepersSuccessful"]?.jsonPrimitive?.intOrNull
    /**
     * assistsOpenPlays and assistsSetPlays are separate keys from openPlayGoalAssists and
     * setPlayGoalAssists above. A payload may fill one pair and not the other.
     */
    override val assistsOpenPlays: Int? = json["assistsOpenPlays"]?.jsonPrimitive?.intOrNull
    override val assistsSetPlays: Int? = json["assistsSetPlays"]?.jsonPrimitive?.intOrNull
    override val overRuns: Int? = json["overRuns"]?.jsonPrimitive?.intOrNull
    override val interceptionsWon: Int? = json["interceptionsWon"]?.jsonPrimitive?.intOrNull
    override val bigChancesCreated: Int? = json["bigChancesCreated"]?.jsonPrimitive?.intOrNull
    override val bigChancesMissed: Int? = json["bigChancesMissed"]?.jsonPrimitive?.intOrNull
    override val bigChancesScored: Int? = json["bigChancesScored"]?.jsonPrimitive?.intOrNull
    /**
     * touchesUnsuccessful is its own key and is not taken away from touches.
     * touchesInsideOpponentBox at the end is also read separately.
     */
    override val touchesUnsuccessful: Int? = json["touchesUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val forwardPasses: Int? = json["forwardPasses"]?.jsonPrimitive?.intOrNull
    override val backwardPasses: Int? = json["backwardPasses"]?.jsonPrimitive?.intOrNull
    override val leftSidePasses: Int? = json["leftSidePasses"]?.jsonPrimitive?.intOrNull
    override val rightSidePasses: Int? = json["rightSidePasses"]?.jsonPrimitive?.intOrNull
    override val finalThirdPassesSuccessful: Int? = json["finalThirdPassesSuccessful"]?.jsonPrimitive?.intOrNull
    override val finalThirdPasses: Int? = json["finalThirdPasses"]?.jsonPrimitive?.intOrNull
    /**
     * The possessions won are split by third of the pitch. possessionsLost and
     * possessionsLostControl are different keys, and no net figure is computed.
     */
    override val possessionsWonDefensiveThird: Int? = json["possessionsWonDefensiveThird"]?.jsonPrimitive?.intOrNull
    override val possessionsWonMidfieldThird: Int? = json["possessionsWonMidfieldThird"]?.jsonPrimitive?.intOrNull
    override val possessionsWonAttackingThird: Int? = json["possessionsWonAttackingThird"]?.jsonPrimitive?.intOrNull
    override val possessionsLost: Int? = json["possessionsLost"]?.jsonPrimitive?.intOrNull
    override val possessionsLostControl: Int? = json["possessionsLostControl"]?.jsonPrimitive?.intOrNull
    override val fastbreakGoals: Int? = json["fastbreakGoals"]?.jsonPrimitive?.intOrNull
    override val fastbreakShots: Int? = json["fastbreakShots"]?.jsonPrimitive?.intOrNull
    /**
     * penaltyAreaEntries and finalThirdEntries are read separately from finalThirdEntryPasses,
     * finalThirdPasses and finalThirdPassesSuccessful, which have their own keys.
     */
    override val penaltyAreaEntries: Int? = json["penaltyAreaEntries"]?.jsonPrimitive?.intOrNull
    override val finalThirdEntries: Int? = json["finalThirdEntries"]?.jsonPrimitive?.intOrNull
    override val freeKickCrossesSuccessful: Int? = json["freeKickCrossesSuccessful"]?.jsonPrimitive?.intOrNull
    override val openPlayPasses: Int? = json["openPlayPasses"]?.jsonPrimitive?.intOrNull
    override val openPlayPassesSuccessful: Int? = json["openPlayPassesSuccessful"]?.jsonPrimitive?.intOrNull
    override val attemptedTackleFouls: Int? = json["attemptedTackleFouls"]?.jsonPrimitive?.intOrNull
    /**
     * fiftyFifties and fiftyFiftiesSuccessful follow the total and successful pattern. For
     * example, 6 and 4 allow a rate of about 0.67, while a null in either gives no rate.
     */
    override val fiftyFifties: Int? = json["fiftyFifties"]?.jsonPrimitive?.intOrNull
    override val fiftyFiftiesSuccessful: Int? = json["fiftyFiftiesSuccessful"]?.jsonPrimitive?.intOrNull
    override val blockedPasses: Int? = json["blockedPasses"]?.jsonPrimitive?.intOrNull
    override val failedBlockAttempts: Int? = json["failedBlockAttempts"]?.jsonPrimitive?.intOrNull
    override val putThroughs: Int? = json["putThroughs"]?.jsonPrimitive?.intOrNull
    override val putThroughsSuccessful: Int? = json["putThroughsSuccessful"]?.jsonPrimitive?.intOrNull
    /**
     * The assist* outcome keys here (passes lost, blocked shots, attempts saved, post, free kicks,
     * handballs, own goals and penalties won) are each read on their own. They are not summed into
     * any assist total.
     */
    override val assistPassesLost: Int? = json["assistPassesLost"]?.jsonPrimitive?.intOrNull
    override val assistBlockedShots: Int? = json["assistBlockedShots"]?.jsonPrimitive?.intOrNull
    override val assistAttemptSaved: Int? = json["assistAttemptSaved"]?.jsonPrimitive?.intOrNull
    override val assistPost: Int? = json["assistPost"]?.jsonPrimitive?.intOrNull
    override val assistFreeKickWon: Int? = json["assistFreeKickWon"]?.jsonPrimitive?.intOrNull
    override val assistHandballWon: Int? = json["assistHandballWon"]?.jsonPrimitive?.intOrNull
    override val assistOwnGoals: Int? = json["assistOwnGoals"]?.jsonPrimitive?.intOrNull
    override val assistPenaltiesWon: Int? = json["assistPenaltiesWon"]?.jsonPrimitive?.intOrNull
    /**
     * Each property here carries override, so it must match a member of MatchTeamPlayerStats in
     * name and have a compatible type. If either side's name or type changes without the other,
     * the code no longer compiles. If the property name changes, the JSON key string beside it
     * must change too, or that stat will read as null.
     */
    override val touchesInsideOpponentBox: Int? = json["touchesInsideOpponentBox"]?.jsonPrimitive?.intOrNull
}
