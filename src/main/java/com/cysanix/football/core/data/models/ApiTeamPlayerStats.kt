package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.TeamPlayerStats
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads every statistic once, at construction, from a flat JSON object. The JsonObject is not
 * kept, so later changes to the source object do not reach these values. Each field is read on its
 * own, and no field is derived from or checked against another. For example, goals is never
 * compared with goalsInsideBox plus goalsOutsideBox, so the payload's own numbers show as given.
 * A value that does not read as its type, JSON null included, leaves just that stat null.
 */
class ApiTeamPlayerStats(json: JsonObject) : TeamPlayerStats {
    /**
     * The rules here apply to every Int field below. A missing key yields null, because json[key]
     * returns null and the safe calls stop there. A present key is different: jsonPrimitive throws
     * IllegalArgumentException if the value is an object or array. An explicit JSON null gives
     * null too. intOrNull parses the primitive's content, so the quoted string "7" reads as 7. A
     * decimal such as 7.5, or a number outside the Int range, gives null. The second ?. only
     * repeats the null guard of the first.
     */
    override val appearances: Int? = json["appearances"]?.jsonPrimitive?.intOrNull
    override val gamesPlayed: Int? = json["gamesPlayed"]?.jsonPrimitive?.intOrNull
    override val subOffs: Int? = json["subOffs"]?.jsonPrimitive?.intOrNull
    override val subOns: Int? = json["subOns"]?.jsonPrimitive?.intOrNull
    override val starts: Int? = json["starts"]?.jsonPrimitive?.intOrNull
    override val minutesPlayed: Int? = json["minutesPlayed"]?.jsonPrimitive?.intOrNull
    override val touches: Int? = json["touches"]?.jsonPrimitive?.intOrNull
    override val aerialDuels: Int? = json["aerialDuels"]?.jsonPrimitive?.intOrNull
    override val aerialDuelsLost: Int? = json["aerialDuelsLost"]?.jsonPrimitive?.intOrNull
    override val aerialDuelsWon: Int? = json["aerialDuelsWon"]?.jsonPrimitive?.intOrNull
    override val groundDuels: Int? = json["groundDuels"]?.jsonPrimitive?.intOrNull
    override val groundDuelsLost: Int? = json["groundDuelsLost"]?.jsonPrimitive?.intOrNull
    override val groundDuelsWon: Int? = json["groundDuelsWon"]?.jsonPrimitive?.intOrNull
    override val tackles: Int? = json["tackles"]?.jsonPrimitive?.intOrNull
    override val tacklesLost: Int? = json["tacklesLost"]?.jsonPrimitive?.intOrNull
    override val tacklesWon: Int? = json["tacklesWon"]?.jsonPrimitive?.intOrNull
    override val lastManTackles: Int? = json["lastManTackles"]?.jsonPrimitive?.intOrNull
    override val interceptions: Int? = json["interceptions"]?.jsonPrimitive?.intOrNull
    override val recoveries: Int? = json["recoveries"]?.jsonPrimitive?.intOrNull
    override val blocks: Int? = json["blocks"]?.jsonPrimitive?.intOrNull
    override val blockedShots: Int? = json["blockedShots"]?.jsonPrimitive?.intOrNull
    override val clearancesOffLine: Int? = json["clearancesOffLine"]?.jsonPrimitive?.intOrNull
    override val totalClearances: Int? = json["totalClearances"]?.jsonPrimitive?.intOrNull
    override val handballsConceded: Int? = json["handballsConceded"]?.jsonPrimitive?.intOrNull
    override val goals: Int? = json["goals"]?.jsonPrimitive?.intOrNull
    override val goalsConceded: Int? = json["goalsConceded"]?.jsonPrimitive?.intOrNull
    override val goalsConcededInsideBox: Int? = json["goalsConcededInsideBox"]?.jsonPrimitive?.intOrNull
    override val goalsConcededOutsideBox: Int? = json["goalsConcededOutsideBox"]?.jsonPrimitive?.intOrNull
    override val goalsInsideBox: Int? = json["goalsInsideBox"]?.jsonPrimitive?.intOrNull
    override val goalsOutsideBox: Int? = json["goalsOutsideBox"]?.jsonPrimitive?.intOrNull
    override val setPieceGoals: Int? = json["setPieceGoals"]?.jsonPrimitive?.intOrNull
    override val setPieceShots: Int? = json["setPieceShots"]?.jsonPrimitive?.intOrNull
    override val headedGoals: Int? = json["headedGoals"]?.jsonPrimitive?.intOrNull
    override val woodworkShots: Int? = json["woodworkShots"]?.jsonPrimitive?.intOrNull
    override val offsides: Int? = json["offsides"]?.jsonPrimitive?.intOrNull
    override val ownGoals: Int? = json["ownGoals"]?.jsonPrimitive?.intOrNull
    override val penaltiesConceded: Int? = json["penaltiesConceded"]?.jsonPrimitive?.intOrNull
    override val penaltiesTaken: Int? = json["penaltiesTaken"]?.jsonPrimitive?.intOrNull
    override val penaltyGoals: Int? = json["penaltyGoals"]?.jsonPrimitive?.intOrNull
    override val rightFootGoals: Int? = json["rightFootGoals"]?.jsonPrimitive?.intOrNull
    override val leftFootGoals: Int? = json["leftFootGoals"]?.jsonPrimitive?.intOrNull
    override val shots: Int? = json["shots"]?.jsonPrimitive?.intOrNull
    override val offTargetShots: Int? = json["offTargetShots"]?.jsonPrimitive?.intOrNull
    override val onTargetShots: Int? = json["onTargetShots"]?.jsonPrimitive?.intOrNull
    override val goalAssists: Int? = json["goalAssists"]?.jsonPrimitive?.intOrNull
    override val intentionalAssists: Int? = json["intentionalAssists"]?.jsonPrimitive?.intOrNull
    override val attemptedAssists: Int? = json["attemptedAssists"]?.jsonPrimitive?.intOrNull
    override val cornersIntoBoxSuccessful: Int? = json["cornersIntoBoxSuccessful"]?.jsonPrimitive?.intOrNull
    override val openPlayCrossesSuccessful: Int? = json["openPlayCrossesSuccessful"]?.jsonPrimitive?.intOrNull
    override val cornersIntoBoxUnsuccessful: Int? = json["cornersIntoBoxUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val crossesAndCornersUnsuccessful: Int? = json["crossesAndCornersUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val crossesAndCornersSuccessful: Int? = json["crossesAndCornersSuccessful"]?.jsonPrimitive?.intOrNull
    override val openPlayCrossesUnsuccessful: Int? = json["openPlayCrossesUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val cornersTaken: Int? = json["cornersTaken"]?.jsonPrimitive?.intOrNull
    override val cornersWon: Int? = json["cornersWon"]?.jsonPrimitive?.intOrNull
    override val throughBalls: Int? = json["throughBalls"]?.jsonPrimitive?.intOrNull
    override val throwInsToOpposition: Int? = json["throwInsToOpposition"]?.jsonPrimitive?.intOrNull
    override val throwInsToOwnPlayer: Int? = json["throwInsToOwnPlayer"]?.jsonPrimitive?.intOrNull
    override val passes: Int? = json["passes"]?.jsonPrimitive?.intOrNull
    override val passesSuccessful: Int? = json["passesSuccessful"]?.jsonPrimitive?.intOrNull
    override val passesUnsuccessful: Int? = json["passesUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val dribblesUnsuccessful: Int? = json["dribblesUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val launchesSuccessful: Int? = json["launchesSuccessful"]?.jsonPrimitive?.intOrNull
    override val launchesUnsuccessful: Int? = json["launchesUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val layoffsSuccessful: Int? = json["layoffsSuccessful"]?.jsonPrimitive?.intOrNull
    override val layoffsUnsuccessful: Int? = json["layoffsUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val longPassesSuccessful: Int? = json["longPassesSuccessful"]?.jsonPrimitive?.intOrNull
    override val longPassesUnsuccessful: Int? = json["longPassesUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val passesInOppositionHalfSuccessful: Int? = json["passesInOppositionHalfSuccessful"]?.jsonPrimitive?.intOrNull
    override val passesInOwnHalfSuccessful: Int? = json["passesInOwnHalfSuccessful"]?.jsonPrimitive?.intOrNull
    override val passesInOwnHalfUnsuccessful: Int? = json["passesInOwnHalfUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val shortPassesSuccessful: Int? = json["shortPassesSuccessful"]?.jsonPrimitive?.intOrNull
    override val shortPassesUnsuccessful: Int? = json["shortPassesUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val goalKeeperDistributionSuccessful: Int? = json["goalKeeperDistributionSuccessful"]?.jsonPrimitive?.intOrNull
    override val goalKeeperDistributionUnsuccessful: Int? = json["goalKeeperDistributionUnsuccessful"]?.jsonPrimitive?.intOrNull
    override val goalKeeperSmothers: Int? = json["goalKeeperSmothers"]?.jsonPrimitive?.intOrNull
    override val goalKeeperCatches: Int? = json["goalKeeperCatches"]?.jsonPrimitive?.intOrNull
    override val goalKeeperDrops: Int? = json["goalKeeperDrops"]?.jsonPrimitive?.intOrNull
    override val goalKeeperCleanSheets: Int? = json["goalKeeperCleanSheets"]?.jsonPrimitive?.intOrNull
    override val goalKeeperPunches: Int? = json["goalKeeperPunches"]?.jsonPrimitive?.intOrNull
    override val goalKeeperCrossesNotClaimed: Int? = json["goalKeeperCrossesNotClaimed"]?.jsonPrimitive?.intOrNull
    override val goalKeeperCaughtSaves: Int? = json["goalKeeperCaughtSaves"]?.jsonPrimitive?.intOrNull
    override val goalKeeperParriedSaves: Int? = json["goalKeeperParriedSaves"]?.jsonPrimitive?.intOrNull
    override val goalKeeperSaves: Int? = json["goalKeeperSaves"]?.jsonPrimitive?.intOrNull
    override val penaltySaves: Int? = json["penaltySaves"]?.jsonPrimitive?.intOrNull
    override val penaltiesFaced: Int? = json["penaltiesFaced"]?.jsonPrimitive?.intOrNull
    override val insideBoxSaves: Int? = json["insideBoxSaves"]?.jsonPrimitive?.intOrNull
    override val outsideBoxSaves: Int? = json["outsideBoxSaves"]?.jsonPrimitive?.intOrNull
    /**
     * Parsed as an Int like the counts, so this index must arrive as a whole number. A fractional
     * value such as 54.3 reads as null.
     */
    override val performanceIndex: Int? = json["performanceIndex"]?.jsonPrimitive?.intOrNull
    override val openPlayPasses: Int? = json["openPlayPasses"]?.jsonPrimitive?.intOrNull
    override val openPlayPassesSuccessful: Int? = json["openPlayPassesSuccessful"]?.jsonPrimitive?.intOrNull
    override val foulAttemptedTackle: Int? = json["foulAttemptedTackle"]?.jsonPrimitive?.intOrNull
    override val totalFoulsWon: Int? = json["totalFoulsWon"]?.jsonPrimitive?.intOrNull
    override val totalFoulsConceded: Int? = json["totalFoulsConceded"]?.jsonPrimitive?.intOrNull
    override val fiftyFifty: Int? = json["fiftyFifty"]?.jsonPrimitive?.intOrNull
    override val fiftyFiftySuccessful: Int? = json["fiftyFiftySuccessful"]?.jsonPrimitive?.intOrNull
    override val putThroughBlockAttemptDistribution: Int? = json["putThroughBlockAttemptDistribution"]?.jsonPrimitive?.intOrNull
    override val putThroughBlockAttemptDistributionWon: Int? = json["putThroughBlockAttemptDistributionWon"]?.jsonPrimitive?.intOrNull
    override val lossesOfPossession: Int? = json["lossesOfPossession"]?.jsonPrimitive?.intOrNull
    override val touchesInOppositionBox: Int? = json["touchesInOppositionBox"]?.jsonPrimitive?.intOrNull
    override val penaltyGoalsConceded: Int? = json["penaltyGoalsConceded"]?.jsonPrimitive?.intOrNull
    override val secondGoalAssists: Int? = json["secondGoalAssists"]?.jsonPrimitive?.intOrNull
    override val yellowCards: Int? = json["yellowCards"]?.jsonPrimitive?.intOrNull
    override val totalRedCards: Int? = json["totalRedCards"]?.jsonPrimitive?.intOrNull
    override val timesTackled: Int? = json["timesTackled"]?.jsonPrimitive?.intOrNull
    override val winningGoal: Int? = json["winningGoal"]?.jsonPrimitive?.intOrNull
    /**
     * The only Double field, and it is taken from the payload as sent, not computed from goals and
     * shots. The double accessor parses the content, so an integer literal such as 12 reads as
     * 12.0. JSON null and non-numeric text give null, as a missing key does; a non-primitive
     * value throws, as with the Int fields.
     */
    override val goalConversion: Double? = json["goalConversion"]?.jsonPrimitive?.doubleOrNull
}
