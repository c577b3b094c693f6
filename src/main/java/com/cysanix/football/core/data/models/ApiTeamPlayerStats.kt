package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.TeamPlayerStats
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads every statistic once, at construction, from a flat JSON object. The JsonObject is not
 * kept, so later changes to the source object do not reach these values. Each field is read on its
 * own, and no field is derived from or checked against another. For example, goals is never
 * compared with goalsInsideBox plus goalsOutsideBox, so the payload's own numbers show as given.
 * All fields are read eagerly, so one unparsable value fails the whole constructor rather than
 * leaving just that stat null.
 */
class ApiTeamPlayerStats(json: JsonObject) : TeamPlayerStats {
    /**
     * The rules here apply to every Int field below. A missing key yields null, because json[key]
     * returns null and the safe calls stop there. A present key is different: jsonPrimitive throws
     * IllegalArgumentException if the value is an object or array. An explicit JSON null is a
     * JsonPrimitive whose content is "null", so int throws NumberFormatException instead of
     * returning null. The int accessor parses the primitive's content, so the quoted string "7"
     * reads as 7. A decimal such as 7.5, or a number outside the Int range, throws
     * NumberFormatException. The second ?. only repeats the null guard of the first.
     */
    override val appearances: Int? = json["appearances"]?.jsonPrimitive?.int
    override val gamesPlayed: Int? = json["gamesPlayed"]?.jsonPrimitive?.int
    override val subOffs: Int? = json["subOffs"]?.jsonPrimitive?.int
    override val subOns: Int? = json["subOns"]?.jsonPrimitive?.int
    override val starts: Int? = json["starts"]?.jsonPrimitive?.int
    override val minutesPlayed: Int? = json["minutesPlayed"]?.jsonPrimitive?.int
    override val touches: Int? = json["touches"]?.jsonPrimitive?.int
    override val aerialDuels: Int? = json["aerialDuels"]?.jsonPrimitive?.int
    override val aerialDuelsLost: Int? = json["aerialDuelsLost"]?.jsonPrimitive?.int
    override val aerialDuelsWon: Int? = json["aerialDuelsWon"]?.jsonPrimitive?.int
    override val groundDuels: Int? = json["groundDuels"]?.jsonPrimitive?.int
    override val groundDuelsLost: Int? = json["groundDuelsLost"]?.jsonPrimitive?.int
    override val groundDuelsWon: Int? = json["groundDuelsWon"]?.jsonPrimitive?.int
    override val tackles: Int? = json["tackles"]?.jsonPrimitive?.int
    override val tacklesLost: Int? = json["tacklesLost"]?.jsonPrimitive?.int
    override val tacklesWon: Int? = json["tacklesWon"]?.jsonPrimitive?.int
    override val lastManTackles: Int? = json["lastManTackles"]?.jsonPrimitive?.int
    override val interceptions: Int? = json["interceptions"]?.jsonPrimitive?.int
    override val recoveries: Int? = json["recoveries"]?.jsonPrimitive?.int
    override val blocks: Int? = json["blocks"]?.jsonPrimitive?.int
    override val blockedShots: Int? = json["blockedShots"]?.jsonPrimitive?.int
    override val clearancesOffLine: Int? = json["clearancesOffLine"]?.jsonPrimitive?.int
    override val totalClearances: Int? = json["totalClearances"]?.jsonPrimitive?.int
    override val handballsConceded: Int? = json["handballsConceded"]?.jsonPrimitive?.int
    override val goals: Int? = json["goals"]?.jsonPrimitive?.int
    override val goalsConceded: Int? = json["goalsConceded"]?.jsonPrimitive?.int
    override val goalsConcededInsideBox: Int? = json["goalsConcededInsideBox"]?.jsonPrimitive?.int
    override val goalsConcededOutsideBox: Int? = json["goalsConcededOutsideBox"]?.jsonPrimitive?.int
    override val goalsInsideBox: Int? = json["goalsInsideBox"]?.jsonPrimitive?.int
    override val goalsOutsideBox: Int? = json["goalsOutsideBox"]?.jsonPrimitive?.int
    override val setPieceGoals: Int? = json["setPieceGoals"]?.jsonPrimitive?.int
    override val setPieceShots: Int? = json["setPieceShots"]?.jsonPrimitive?.int
    override val headedGoals: Int? = json["headedGoals"]?.jsonPrimitive?.int
    override val woodworkShots: Int? = json["woodworkShots"]?.jsonPrimitive?.int
    override val offsides: Int? = json["offsides"]?.jsonPrimitive?.int
    override val ownGoals: Int? = json["ownGoals"]?.jsonPrimitive?.int
    override val penaltiesConceded: Int? = json["penaltiesConceded"]?.jsonPrimitive?.int
    override val penaltiesTaken: Int? = json["penaltiesTaken"]?.jsonPrimitive?.int
    override val penaltyGoals: Int? = json["penaltyGoals"]?.jsonPrimitive?.int
    override val rightFootGoals: Int? = json["rightFootGoals"]?.jsonPrimitive?.int
    override val leftFootGoals: Int? = json["leftFootGoals"]?.jsonPrimitive?.int
    override val shots: Int? = json["shots"]?.jsonPrimitive?.int
    override val offTargetShots: Int? = json["offTargetShots"]?.jsonPrimitive?.int
    override val onTargetShots: Int? = json["onTargetShots"]?.jsonPrimitive?.int
    override val goalAssists: Int? = json["goalAssists"]?.jsonPrimitive?.int
    override val intentionalAssists: Int? = json["intentionalAssists"]?.jsonPrimitive?.int
    override val attemptedAssists: Int? = json["attemptedAssists"]?.jsonPrimitive?.int
    override val cornersIntoBoxSuccessful: Int? = json["cornersIntoBoxSuccessful"]?.jsonPrimitive?.int
    override val openPlayCrossesSuccessful: Int? = json["openPlayCrossesSuccessful"]?.jsonPrimitive?.int
    override val cornersIntoBoxUnsuccessful: Int? = json["cornersIntoBoxUnsuccessful"]?.jsonPrimitive?.int
    override val crossesAndCornersUnsuccessful: Int? = json["crossesAndCornersUnsuccessful"]?.jsonPrimitive?.int
    override val crossesAndCornersSuccessful: Int? = json["crossesAndCornersSuccessful"]?.jsonPrimitive?.int
    override val openPlayCrossesUnsuccessful: Int? = json["openPlayCrossesUnsuccessful"]?.jsonPrimitive?.int
    override val cornersTaken: Int? = json["cornersTaken"]?.jsonPrimitive?.int
    override val cornersWon: Int? = json["cornersWon"]?.jsonPrimitive?.int
    override val throughBalls: Int? = json["throughBalls"]?.jsonPrimitive?.int
    override val throwInsToOpposition: Int? = json["throwInsToOpposition"]?.jsonPrimitive?.int
    override val throwInsToOwnPlayer: Int? = json["throwInsToOwnPlayer"]?.jsonPrimitive?.int
    override val passes: Int? = json["passes"]?.jsonPrimitive?.int
    override val passesSuccessful: Int? = json["passesSuccessful"]?.jsonPrimitive?.int
    override val passesUnsuccessful: Int? = json["passesUnsuccessful"]?.jsonPrimitive?.int
    override val dribblesUnsuccessful: Int? = json["dribblesUnsuccessful"]?.jsonPrimitive?.int
    override val launchesSuccessful: Int? = json["launchesSuccessful"]?.jsonPrimitive?.int
    override val launchesUnsuccessful: Int? = json["launchesUnsuccessful"]?.jsonPrimitive?.int
    override val layoffsSuccessful: Int? = json["layoffsSuccessful"]?.jsonPrimitive?.int
    override val layoffsUnsuccessful: Int? = json["layoffsUnsuccessful"]?.jsonPrimitive?.int
    override val longPassesSuccessful: Int? = json["longPassesSuccessful"]?.jsonPrimitive?.int
    override val longPassesUnsuccessful: Int? = json["longPassesUnsuccessful"]?.jsonPrimitive?.int
    override val passesInOppositionHalfSuccessful: Int? = json["passesInOppositionHalfSuccessful"]?.jsonPrimitive?.int
    override val passesInOwnHalfSuccessful: Int? = json["passesInOwnHalfSuccessful"]?.jsonPrimitive?.int
    override val passesInOwnHalfUnsuccessful: Int? = json["passesInOwnHalfUnsuccessful"]?.jsonPrimitive?.int
    override val shortPassesSuccessful: Int? = json["shortPassesSuccessful"]?.jsonPrimitive?.int
    override val shortPassesUnsuccessful: Int? = json["shortPassesUnsuccessful"]?.jsonPrimitive?.int
    override val goalKeeperDistributionSuccessful: Int? = json["goalKeeperDistributionSuccessful"]?.jsonPrimitive?.int
    override val goalKeeperDistributionUnsuccessful: Int? = json["goalKeeperDistributionUnsuccessful"]?.jsonPrimitive?.int
    override val goalKeeperSmothers: Int? = json["goalKeeperSmothers"]?.jsonPrimitive?.int
    override val goalKeeperCatches: Int? = json["goalKeeperCatches"]?.jsonPrimitive?.int
    override val goalKeeperDrops: Int? = json["goalKeeperDrops"]?.jsonPrimitive?.int
    override val goalKeeperCleanSheets: Int? = json["goalKeeperCleanSheets"]?.jsonPrimitive?.int
    override val goalKeeperPunches: Int? = json["goalKeeperPunches"]?.jsonPrimitive?.int
    override val goalKeeperCrossesNotClaimed: Int? = json["goalKeeperCrossesNotClaimed"]?.jsonPrimitive?.int
    override val goalKeeperCaughtSaves: Int? = json["goalKeeperCaughtSaves"]?.jsonPrimitive?.int
    override val goalKeeperParriedSaves: Int? = json["goalKeeperParriedSaves"]?.jsonPrimitive?.int
    override val goalKeeperSaves: Int? = json["goalKeeperSaves"]?.jsonPrimitive?.int
    override val penaltySaves: Int? = json["penaltySaves"]?.jsonPrimitive?.int
    override val penaltiesFaced: Int? = json["penaltiesFaced"]?.jsonPrimitive?.int
    override val insideBoxSaves: Int? = json["insideBoxSaves"]?.jsonPrimitive?.int
    override val outsideBoxSaves: Int? = json["outsideBoxSaves"]?.jsonPrimitive?.int
    /**
     * Parsed with int like the counts, so this index must arrive as a whole number. A fractional
     * value such as 54.3 makes the constructor throw.
     */
    override val performanceIndex: Int? = json["performanceIndex"]?.jsonPrimitive?.int
    override val openPlayPasses: Int? = json["openPlayPasses"]?.jsonPrimitive?.int
    override val openPlayPassesSuccessful: Int? = json["openPlayPassesSuccessful"]?.jsonPrimitive?.int
    override val foulAttemptedTackle: Int? = json["foulAttemptedTackle"]?.jsonPrimitive?.int
    override val totalFoulsWon: Int? = json["totalFoulsWon"]?.jsonPrimitive?.int
    override val totalFoulsConceded: Int? = json["totalFoulsConceded"]?.jsonPrimitive?.int
    override val fiftyFifty: Int? = json["fiftyFifty"]?.jsonPrimitive?.int
    override val fiftyFiftySuccessful: Int? = json["fiftyFiftySuccessful"]?.jsonPrimitive?.int
    override val putThroughBlockAttemptDistribution: Int? = json["putThroughBlockAttemptDistribution"]?.jsonPrimitive?.int
    override val putThroughBlockAttemptDistributionWon: Int? = json["putThroughBlockAttemptDistributionWon"]?.jsonPrimitive?.int
    override val lossesOfPossession: Int? = json["lossesOfPossession"]?.jsonPrimitive?.int
    override val touchesInOppositionBox: Int? = json["touchesInOppositionBox"]?.jsonPrimitive?.int
    override val penaltyGoalsConceded: Int? = json["penaltyGoalsConceded"]?.jsonPrimitive?.int
    override val secondGoalAssists: Int? = json["secondGoalAssists"]?.jsonPrimitive?.int
    override val yellowCards: Int? = json["yellowCards"]?.jsonPrimitive?.int
    override val totalRedCards: Int? = json["totalRedCards"]?.jsonPrimitive?.int
    override val timesTackled: Int? = json["timesTackled"]?.jsonPrimitive?.int
    override val winningGoal: Int? = json["winningGoal"]?.jsonPrimitive?.int
    /**
     * The only Double field, and it is taken from the payload as sent, not computed from goals and
     * shots. The double accessor parses the content, so an integer literal such as 12 reads as
     * 12.0. It throws on JSON null, non-numeric text or a non-primitive value. A missing key gives
     * null, as with the Int fields.
     */
    override val goalConversion: Double? = json["goalConversion"]?.jsonPrimitive?.double
}
