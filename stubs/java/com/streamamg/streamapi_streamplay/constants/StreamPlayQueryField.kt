// Stand-in for StreamPlayQueryField of the StreamAMG "streamapi_streamplay" SDK, which no registry
// serves. The key is the query parameter of the fixtures request that filters on the field.
package com.streamamg.streamapi_streamplay.constants

enum class StreamPlayQueryField(val key: String) {
    FIXTURE_OPTA_ID("optaFixtureId")
}
