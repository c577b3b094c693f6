/*
 * Builds a read-only SeasonalTeamStats view of one team's season from a decoded JSON object, with
 * one property per key of the same name. Counting statistics are read as Int, and the rate
 * statistics at the end of the class are read as Double. No property is computed from another, so
 * totals and their parts are kept exactly as the source gives them, even when they disagree. The
 * JsonObject is only a constructor parameter used by the initializers and is not stored, so the
 * built object does not keep the JSON alive.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.SeasonalTeamStats
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Every property is read once, in declaration order, while the object is being constructed. The
 * values are fixed after that and nothing is read from the JsonObject again. A value that does not
 * read as its type leaves just that field null.
 */
class ApiSeasonalTeamStats(json: JsonObject) : SeasonalTeamStats {
    /**
     * A missing key gives null through the safe calls. A key that is present must hold a
     * primitive, because an object or array fails in jsonPrimitive. An explicit JSON null gives
     * null. Only the primitive's text content is parsed, so a quoted "12" yields 12 just like a
     * bare 12. A fractional value such as 12.5, or an integer outside the Int range, gives null
     * instead of being rounded or clamped.
     */
    override val gamesPlayed: Int? = json["gamesPlayed"]?.jsonPrimitive?.intOrNull
    /**
     * These three keys are read separately, so a source giving 10 aerialDuels, 6 won and 3 lost is
     * stored as 10, 6 and 3, with no check that the parts add up to the total.
     */
    override val aerialDuels: Int? = json["aerialDuels"]?.jsonPrimitive?.intOrNull
    override val aerialDuelsLost: Int? = json["aerialDuelsLost"]?.jsonPrimitive?.intOrNull
    override val aerialDuelsWon: Int? = json["aerialDuelsWon"]?.jsonPrimitive?.intOrNull
    /**
     * The same holds here: if only duelsWon is present, duels and duelsLost stay null rather than
     * being inferred from it.
     */
    override val duels: Int? = json["duels"]?.jsonPrimitive?.intOrNull
    override val duelsLost: Int? = json["duelsLost"]?.jsonPrimitive?.intOrNull
    override val duelsWon: Int? = json["duelsWon"]?.jsonPrimitive?.intOrNull
    override val foulsWon: Int? = json["foulsWon"]?.jsonPrimitive?.intOrNull
    override val blockedShots: Int? = json["blockedShots"]?.jsonPrimitive?.intOrNull
    override val blocks: Int? = json["blocks"]?.jsonPrimitive?.intOrNull
    override val interceptions: Int? = json["interceptions"]?.jsonPrimitive?.intOrNull
    override val recoveries: Int? = json["recoveries"]?.jsonPrimitive?.intOrNull
    /**
     * tackleLost and tackleWon come from their own keys, and tackleSuccess further down is read
     * from its own key too, not worked out from these two.
     */
    override val tackleLost: Int? = json["tackleLost"]?.jsonPrimitive?.intOrNull
    override val tackleWon: Int? = json["tackleWon"]?.jsonPrimitive?.intOrNull
    override val clearances: Int? = json["clearances"]?.jsonPrimitive?.intOrNull
    override val foulsConceded: Int? = json["foulsConceded"]?.jsonPrimitive?.intOrNull
    override val yellowCards: Int? = json["yellowCards"]?.jsonPrimitive?.intOrNull
    override val straightRedCards: Int? = json["straightRedCards"]?.jsonPrimitive?.intOrNull
    override val secondYellowCards: Int? = json["secondYellowCards"]?.jsonPrimitive?.intOrNull
    /**
     * redCards is read from its own key, not summed from straightRedCards and secondYellowCards,
     * so it can be null while both of those hold values, or differ from their sum.
     */
    override val redCards: Int? = json["redCards"]?.jsonPrimitive?.intOrNull
    override val handballsConceded: Int? = json["handballsConceded"]?.jsonPrimitive?.intOrNull
    override val foulsWonPenalty: Int? = json["foulsWonPenalty"]?.jsonPrimitive?.intOrNull
    override val goals: Int? = json["goals"]?.jsonPrimitive?.intOrNull
    /**
     * goalsConceded is not the sum of the inside-box and outside-box figures below it; each of the
     * three comes from its own key and may be missing on its own.
     */
    override val goalsConceded: Int? = json["goalsConceded"]?.jsonPrimitive?.intOrNull
    override val goalsConcededInsideBox: Int? = json["goalsConcededInsideBox"]?.jsonPrimitive?.intOrNull
    override val goalsConcededOutsideBox: Int? = json["goalsConcededOutsideBox"]?.jsonPrimitive?.intOrNull
    override val headedGoals: Int? = json["headedGoals"]?.jsonPrimitive?.intOrNull
    override val woodworkShots: Int? = json["woodworkShots"]?.jsonPrimitive?.intOrNull
    override val offsides: Int? = json["offsides"]?.jsonPrimitive?.intOrNull
    /**
     * ownGoalsConceded and ownGoalsAccrued are two distinct keys, and each is null on its own when
     * absent.
     */
    override val ownGoalsConceded: Int? = json["ownGoalsConceded"]?.jsonPrimitive?.intOrNull
    override val ownGoalsAccrued: Int? = json["ownGoalsAccrued"]?.jsonPrimitive?.intOrNull
    override val penaltiesConceded: Int? = json["penaltiesConceded"]?.jsonPrimitive?.intOrNull
    override val penaltiesTaken: Int? = json["penaltiesTaken"]?.jsonPrimitive?.intOrNull
    override val penaltyGoals: Int? = json["penaltyGoals"]?.jsonPrimitive?.intOrNull
    override val shots: Int? = json["shots"]?.jsonPrimitive?.intOrNull
    override val offTargetShots: Int? = json["offTargetShots"]?.jsonPrimitive?.intOrNull
    override val shotsConcededInsideBox: Int? = json["shotsConcededInsideBox"]?.jsonPrimitive?.intOrNull
    override val shotsConcededOutsideBox: Int? = json["shotsConcededOutsideBox"]?.jsonPrimitive?.intOrNull
    override val onTargetShots: Int? = json["onTargetShots"]?.jsonPrimitive?.intOrNull
    override val setPieceShots: Int? = json["setPieceShots"]?.jsonPrimitive?.intOrNull
    /**
     * The key string is written separately from the property name, so renaming this property
     * leaves the lookup of "setPiecesGoals" unchanged, while editing the string changes which JSON
     * field is read.
     */
    override val setPiecesGoals: Int? = json["setPiecesGoals"]?.jsonPrimitive?.intOrNull
    override val cleanSheets: Int? = json["cleanSheets"]?.jsonPrimitive?.intOrNull
    override val goalAssists: Int? = json["goalAssists"]?.jsonPrimitive?.intOrNull
    override val passes: Int? = json["passes"]?.jsonPrimitive?.intOrNull
    override val attemptedAssists: Int? = json["attemptedAssists"]?.jsonPrimitive?.intOrNull
    override val cornersIntoBoxSuccessful: Int? = json["cornersIntoBoxSuccessful"]?.jsonPrimitive?.intOrNull
    override val openPlayCrossesSuccessful: Int? = json["openPlayCrossesSuccessful"]?.jsonPrimitive?.intOrNull
    override val dribblesSuccessful: Int? = json["dribblesSuccessful"]?.jsonPrimitive?.intOrNull
    override val launchesSuccessful: Int? = json["launchesSuccessful"]?.jsonPrimitive?.intOrNull
    override val layoffsSuccessful: Int? = json["layoffsSuccessful"]?.jsonPrimitive?.intOrNull
    override val longPassesSuccessful: Int? = json["longPassesSuccessful"]?.jsonPrimitive?.intOrNull
    /**
     * A property that wraps onto a second line reads its key exactly as the one-line properties
     * do; the break is only layout.
     */
    override val passesInOppositionHalfSuccessful: Int? =
        json["passesInOppositionHalfSuccessful"]?.jsonPrimitive?.intOrNull
    override val passesInOwnHalfSuccessful: Int? = json["passesInOwnHalfSuccessful"]?.jsonPrimitive?.intOrNull
    override val shortPassesSuccessful: Int? = json["shortPassesSuccessful"]?.jsonPrimitive?.intOrNull
    /**
     * passes, passesSuccessful and passesUnsuccessful are independent, so for example 500, 420 and
     * 70 are stored as given, even though 420 plus 70 is not 500.
     */
    override val passesSuccessful: Int? = json["passesSuccessful"]?.jsonPrimitive?.intOrNull
    override val passesUnsuccessful: Int? = json["passesUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val cornersTaken: Int? = json["cornersTaken"]?.jsonPrimitive?.intOrNull
    override val cornersWon: Int? = json["cornersWon"]?.jsonPrimitive?.intOrNull
    override val cornersIntoBoxUnsuccessful: Int? =
        json["cornersIntoBoxUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val crossesAndCornersUnsuccessful: Int? =
        json["crossesAndCornersUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val crossesAndCornersSuccessful: Int? =
        json["crossesAndCornersSuccessful"]?.jsonPrimitive?.intOrNull
    override val dribblesUnsuccessful: Int? = json["dribblesUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val launchesUnsuccessful: Int? = json["launchesUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val layoffsUnsuccessful: Int? = json["layoffsUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val longPassesUnsuccessful: Int? = json["longPassesUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val passesInOppositionHalfUnsuccessful: Int? =
        json["passesInOppositionHalfUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val shortPassesUnsuccessful: Int? = json["shortPassesUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val throwInsToOpposition: Int? = json["throwInsToOpposition"]?.jsonPrimitive?.intOrNull
    override val throwInsToOwnPlayer: Int? = json["throwInsToOwnPlayer"]?.jsonPrimitive?.intOrNull
    /**
     * This field is parsed as Int like the counts around it, so a value such as 71.4 here reads
     * as null rather than being truncated.
     */
    override val performanceIndex: Int? = json["performanceIndex"]?.jsonPrimitive?.intOrNull
    /**
     * openPlayPasses and openPlayPassesSuccessful are independent of the overall pass counts
     * above.
     */
    override val openPlayPasses: Int? = json["openPlayPasses"]?.jsonPrimitive?.intOrNull
    override val openPlayPassesSuccessful: Int? = json["openPlayPassesSuccessful"]?.jsonPrimitive?.intOrNull
    override val foulAttemptedTackle: Int? = json["foulAttemptedTackle"]?.jsonPrimitive?.intOrNull
    override val fiftyFifty: Int? = json["fiftyFifty"]?.jsonPrimitive?.intOrNull
    override val fiftyFiftySuccessful: Int? = json["fiftyFiftySuccessful"]?.jsonPrimitive?.intOrNull
    override val putThroughBlockAttemptDistribution: Int? =
        json["putThroughBlockAttemptDistribution"]?.jsonPrimitive?.intOrNull
    override val putThroughBlockAttemptDistributionWon: Int? =
        json["putThroughBlockAttemptDistributionWon"]?.jsonPrimitive?.intOrNull
    override val lossesOfPossession: Int? = json["lossesOfPossession"]?.jsonPrimitive?.intOrNull
    override val touchesInOppositionBox: Int? = json["touchesInOppositionBox"]?.jsonPrimitive?.intOrNull
    override val shotsConceded: Int? = json["shotsConceded"]?.jsonPrimitive?.intOrNull
    /**
     * The Int parse takes a sign, so text "-3" is stored as -3; nothing here limits these two
     * points figures to zero or more.
     */
    override val pointsDroppedFromWinningPositions: Int? =
        json["pointsDroppedFromWinningPositions"]?.jsonPrimitive?.intOrNull
    override val pointsGainedFromLosingPositions: Int? =
        json["pointsGainedFromLosingPositions"]?.jsonPrimitive?.intOrNull
    override val goalKeeperCatches: Int? = json["goalKeeperCatches"]?.jsonPrimitive?.intOrNull
    override val goalKeeperDrops: Int? = json["goalKeeperDrops"]?.jsonPrimitive?.intOrNull
    override val penaltyGoalsConceded: Int? = json["penaltyGoalsConceded"]?.jsonPrimitive?.intOrNull
    override val timesTackled: Int? = json["timesTackled"]?.jsonPrimitive?.intOrNull
    /**
     * From here on values are read with doubleOrNull, so integer text such as 55 becomes 55.0,
     * fractional text such as 55.5 is kept, and text that is not a number gives null.
     */
    override val tackleSuccess: Double? = json["tackleSuccess"]?.jsonPrimitive?.doubleOrNull
    override val shootingAccuracy: Double? = json["shootingAccuracy"]?.jsonPrimitive?.doubleOrNull
    /**
     * The number is stored unchanged and never rescaled, so 0.55 and 55 remain different values;
     * any meaning of the scale lies with the source.
     */
    override val possession: Double? = json["possession"]?.jsonPrimitive?.doubleOrNull
    override val passAccuracy: Double? = json["passAccuracy"]?.jsonPrimitive?.doubleOrNull
    override val crossingAccuracy: Double? = json["crossingAccuracy"]?.jsonPrimitive?.doubleOrNull
    override val passAccuracyInOppositionHalf: Double? =
        json["passAccuracyInOppositionHalf"]?.jsonPrimitive?.doubleOrNull
    /**
     * goalConversion is read from its key like the other rates, not computed from goals and shots,
     * so it stays null when the key is absent even if both counts are present.
     */
    override val goalConversion: Double? = json["goalConversion"]?.jsonPrimitive?.doubleOrNull
}
