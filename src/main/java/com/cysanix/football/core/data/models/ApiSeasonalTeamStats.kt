package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.SeasonalTeamStats
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

/**
 * Every property is read once, in declaration order, while the object is being constructed. The
 * values are fixed after that and nothing is read from the JsonObject again. One malformed field
 * makes the whole constructor throw, so no partly filled instance is ever returned.
 */
class ApiSeasonalTeamStats(json: JsonObject) : SeasonalTeamStats {
    /**
     * A missing key gives null through the safe calls. A key that is present must hold a
     * primitive, because an object or array fails in jsonPrimitive. An explicit JSON null is also
     * a primitive, but its content is not a number, so it throws instead of becoming null. Only
     * the primitive's text content is parsed, so a quoted "12" yields 12 just like a bare 12. A
     * fractional value such as 12.5, or an integer outside the Int range, throws instead of being
     * rounded or clamped.
     */
    override val gamesPlayed: Int? = json["gamesPlayed"]?.jsonPrimitive?.int
    /**
     * Each key is matched exactly, and case-sensitively, against the same spelling as its property
     * name. A key the server spells differently is treated as absent and reads as null, with no
     * error.
     */
    override val aerialDuels: Int? = json["aerialDuels"]?.jsonPrimitive?.int
    override val aerialDuelsLost: Int? = json["aerialDuelsLost"]?.jsonPrimitive?.int
    override val aerialDuelsWon: Int? = json["aerialDuelsWon"]?.jsonPrimitive?.int
    override val duels: Int? = json["duels"]?.jsonPrimitive?.int
    override val duelsLost: Int? = json["duelsLost"]?.jsonPrimitive?.int
    override val duelsWon: Int? = json["duelsWon"]?.jsonPrimitive?.int
    override val foulsWon: Int? = json["foulsWon"]?.jsonPrimitive?.int
    override val blockedShots: Int? = json["blockedShots"]?.jsonPrimitive?.int
    override val blocks: Int? = json["blocks"]?.jsonPrimitive?.int
    override val interceptions: Int? = json["interceptions"]?.jsonPrimitive?.int
    override val recoveries: Int? = json["recoveries"]?.jsonPrimitive?.int
    override val tackleLost: Int? = json["tackleLost"]?.jsonPrimitive?.int
    override val tackleWon: Int? = json["tackleWon"]?.jsonPrimitive?.int
    override val clearances: Int? = json["clearances"]?.jsonPrimitive?.int
    override val foulsConceded: Int? = json["foulsConceded"]?.jsonPrimitive?.int
    override val yellowCards: Int? = json["yellowCards"]?.jsonPrimitive?.int
    override val straightRedCards: Int? = json["straightRedCards"]?.jsonPrimitive?.int
    override val secondYellowCards: Int? = json["secondYellowCards"]?.jsonPrimitive?.int
    override val redCards: Int? = json["redCards"]?.jsonPrimitive?.int
    override val handballsConceded: Int? = json["handballsConceded"]?.jsonPrimitive?.int
    override val foulsWonPenalty: Int? = json["foulsWonPenalty"]?.jsonPrimitive?.int
    override val goals: Int? = json["goals"]?.jsonPrimitive?.int
    override val goalsConceded: Int? = json["goalsConceded"]?.jsonPrimitive?.int
    override val goalsConcededInsideBox: Int? = json["goalsConcededInsideBox"]?.jsonPrimitive?.int
    override val goalsConcededOutsideBox: Int? = json["goalsConcededOutsideBox"]?.jsonPrimitive?.int
    override val headedGoals: Int? = json["headedGoals"]?.jsonPrimitive?.int
    override val woodworkShots: Int? = json["woodworkShots"]?.jsonPrimitive?.int
    override val offsides: Int? = json["offsides"]?.jsonPrimitive?.int
    override val ownGoalsConceded: Int? = json["ownGoalsConceded"]?.jsonPrimitive?.int
    override val ownGoalsAccrued: Int? = json["ownGoalsAccrued"]?.jsonPrimitive?.int
    override val penaltiesConceded: Int? = json["penaltiesConceded"]?.jsonPrimitive?.int
    override val penaltiesTaken: Int? = json["penaltiesTaken"]?.jsonPrimitive?.int
    override val penaltyGoals: Int? = json["penaltyGoals"]?.jsonPrimitive?.int
    override val shots: Int? = json["shots"]?.jsonPrimitive?.int
    override val offTargetShots: Int? = json["offTargetShots"]?.jsonPrimitive?.int
    override val shotsConcededInsideBox: Int? = json["shotsConcededInsideBox"]?.jsonPrimitive?.int
    override val shotsConcededOutsideBox: Int? = json["shotsConcededOutsideBox"]?.jsonPrimitive?.int
    override val onTargetShots: Int? = json["onTargetShots"]?.jsonPrimitive?.int
    override val setPieceShots: Int? = json["setPieceShots"]?.jsonPrimitive?.int
    override val setPiecesGoals: Int? = json["setPiecesGoals"]?.jsonPrimitive?.int
    override val cleanSheets: Int? = json["cleanSheets"]?.jsonPrimitive?.int
    override val goalAssists: Int? = json["goalAssists"]?.jsonPrimitive?.int
    override val passes: Int? = json["passes"]?.jsonPrimitive?.int
    override val attemptedAssists: Int? = json["attemptedAssists"]?.jsonPrimitive?.int
    override val cornersIntoBoxSuccessful: Int? = json["cornersIntoBoxSuccessful"]?.jsonPrimitive?.int
    override val openPlayCrossesSuccessful: Int? = json["openPlayCrossesSuccessful"]?.jsonPrimitive?.int
    override val dribblesSuccessful: Int? = json["dribblesSuccessful"]?.jsonPrimitive?.int
    override val launchesSuccessful: Int? = json["launchesSuccessful"]?.jsonPrimitive?.int
    override val layoffsSuccessful: Int? = json["layoffsSuccessful"]?.jsonPrimitive?.int
    override val longPassesSuccessful: Int? = json["longPassesSuccessful"]?.jsonPrimitive?.int
    override val passesInOppositionHalfSuccessful: Int? =
        json["passesInOppositionHalfSuccessful"]?.jsonPrimitive?.int
    override val passesInOwnHalfSuccessful: Int? = json["passesInOwnHalfSuccessful"]?.jsonPrimitive?.int
    override val shortPassesSuccessful: Int? = json["shortPassesSuccessful"]?.jsonPrimitive?.int
    override val passesSuccessful: Int? = json["passesSuccessful"]?.jsonPrimitive?.int
    override val passesUnsuccessful: Int? = json["passesUnsuccessful"]?.jsonPrimitive?.int
    override val cornersTaken: Int? = json["cornersTaken"]?.jsonPrimitive?.int
    override val cornersWon: Int? = json["cornersWon"]?.jsonPrimitive?.int
    override val cornersIntoBoxUnsuccessful: Int? =
        json["cornersIntoBoxUnsuccessful"]?.jsonPrimitive?.int
    override val crossesAndCornersUnsuccessful: Int? =
        json["crossesAndCornersUnsuccessful"]?.jsonPrimitive?.int
    override val crossesAndCornersSuccessful: Int? =
        json["crossesAndCornersSuccessful"]?.jsonPrimitive?.int
    override val dribblesUnsuccessful: Int? = json["dribblesUnsuccessful"]?.jsonPrimitive?.int
    override val launchesUnsuccessful: Int? = json["launchesUnsuccessful"]?.jsonPrimitive?.int
    override val layoffsUnsuccessful: Int? = json["layoffsUnsuccessful"]?.jsonPrimitive?.int
    override val longPassesUnsuccessful: Int? = json["longPassesUnsuccessful"]?.jsonPrimitive?.int
    override val passesInOppositionHalfUnsuccessful: Int? =
        json["passesInOppositionHalfUnsuccessful"]?.jsonPrimitive?.int
    override val shortPassesUnsuccessful: Int? = json["shortPassesUnsuccessful"]?.jsonPrimitive?.int
    override val throwInsToOpposition: Int? = json["throwInsToOpposition"]?.jsonPrimitive?.int
    override val throwInsToOwnPlayer: Int? = json["throwInsToOwnPlayer"]?.jsonPrimitive?.int
    /**
     * This field is parsed as Int like the counts around it, so a value such as 71.4 here would
     * make construction throw rather than be truncated.
     */
    override val performanceIndex: Int? = json["performanceIndex"]?.jsonPrimitive?.int
    override val openPlayPasses: Int? = json["openPlayPasses"]?.jsonPrimitive?.int
    override val openPlayPassesSuccessful: Int? = json["openPlayPassesSuccessful"]?.jsonPrimitive?.int
    override val foulAttemptedTackle: Int? = json["foulAttemptedTackle"]?.jsonPrimitive?.int
    override val fiftyFifty: Int? = json["fiftyFifty"]?.jsonPrimitive?.int
    override val fiftyFiftySuccessful: Int? = json["fiftyFiftySuccessful"]?.jsonPrimitive?.int
    override val putThroughBlockAttemptDistribution: Int? =
        json["putThroughBlockAttemptDistribution"]?.jsonPrimitive?.int
    override val putThroughBlockAttemptDistributionWon: Int? =
        json["putThroughBlockAttemptDistributionWon"]?.jsonPrimitive?.int
    override val lossesOfPossession: Int? = json["lossesOfPossession"]?.jsonPrimitive?.int
    override val touchesInOppositionBox: Int? = json["touchesInOppositionBox"]?.jsonPrimitive?.int
    override val shotsConceded: Int? = json["shotsConceded"]?.jsonPrimitive?.int
    override val pointsDroppedFromWinningPositions: Int? =
        json["pointsDroppedFromWinningPositions"]?.jsonPrimitive?.int
    override val pointsGainedFromLosingPositions: Int? =
        json["pointsGainedFromLosingPositions"]?.jsonPrimitive?.int
    override val goalKeeperCatches: Int? = json["goalKeeperCatches"]?.jsonPrimitive?.int
    override val goalKeeperDrops: Int? = json["goalKeeperDrops"]?.jsonPrimitive?.int
    override val penaltyGoalsConceded: Int? = json["penaltyGoalsConceded"]?.jsonPrimitive?.int
    override val timesTackled: Int? = json["timesTackled"]?.jsonPrimitive?.int
    /**
     * From here on the fields are parsed as Double, so a whole number such as 55 is accepted as
     * 55.0, and 55.5 is kept as is. No range check is applied, so any value the text parses to is
     * stored unchanged.
     */
    override val tackleSuccess: Double? = json["tackleSuccess"]?.jsonPrimitive?.double
    override val shootingAccuracy: Double? = json["shootingAccuracy"]?.jsonPrimitive?.double
    override val possession: Double? = json["possession"]?.jsonPrimitive?.double
    override val passAccuracy: Double? = json["passAccuracy"]?.jsonPrimitive?.double
    override val crossingAccuracy: Double? = json["crossingAccuracy"]?.jsonPrimitive?.double
    override val passAccuracyInOppositionHalf: Double? =
        json["passAccuracyInOppositionHalf"]?.jsonPrimitive?.double
    /**
     * This is the last field read, so an exception from any earlier key stops construction before
     * this one is evaluated.
     */
    override val goalConversion: Double? = json["goalConversion"]?.jsonPrimitive?.double
}
