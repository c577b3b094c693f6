// Stand-in for StreamPlaySport of the StreamAMG "streamapi_streamplay" SDK, which no registry serves.
// The value is the "sport" query parameter of the fixtures request.
package com.streamamg.streamapi_streamplay.constants

enum class StreamPlaySport(val value: String) {
    FOOTBALL("football"),
    BASKETBALL("basketball"),
    RUGBY_LEAGUE("rugby-league"),
    SNOOKER("snooker")
}
