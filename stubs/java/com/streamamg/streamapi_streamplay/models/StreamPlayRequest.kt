// Stand-in for StreamPlayRequest of the StreamAMG "streamapi_streamplay" SDK, which no registry
// serves: a fixtures search whose criteria become the query parameters of the request.
package com.streamamg.streamapi_streamplay.models

import com.streamamg.streamapi_streamplay.constants.StreamPlayQueryField
import com.streamamg.streamapi_streamplay.constants.StreamPlaySport

class StreamPlayRequest private constructor(val query: Map<String, String>) {

    class SearchBuilder {
        private val query = linkedMapOf<String, String>()

        fun partner(partnerId: String) = apply { query["partner"] = partnerId }

        fun sport(sport: StreamPlaySport) = apply { query["sport"] = sport.value }

        fun isEqualTo(field: StreamPlayQueryField, value: String) = apply { query[field.key] = value }

        fun build() = StreamPlayRequest(query.toMap())
    }
}
