/*
 * Lists the supported sports and converts each one to the matching constant of the
 * streamapi_streamplay library's own enum.
 */
package com.cysanix.video.streamamg.streamplay.domain.models

enum class StreamPlaySport {
    FOOTBALL, BASKETBALL, RUGBY_LEAGUE, SNOOKER;

    fun toStreamModel(): com.streamamg.streamapi_streamplay.constants.StreamPlaySport {
        // The when has no else branch, so a new enum value will not compile until a mapping for it
        // is added here.
        return when (this) {
            FOOTBALL -> com.streamamg.streamapi_streamplay.constants.StreamPlaySport.FOOTBALL
            BASKETBALL -> com.streamamg.streamapi_streamplay.constants.StreamPlaySport.BASKETBALL
            RUGBY_LEAGUE -> com.streamamg.streamapi_streamplay.constants.StreamPlaySport.RUGBY_LEAGUE
            SNOOKER -> com.streamamg.streamapi_streamplay.constants.StreamPlaySport.SNOOKER
        }
    }
}
