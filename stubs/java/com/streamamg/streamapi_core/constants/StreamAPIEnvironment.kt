// Stand-in for StreamAPIEnvironment of the StreamAMG "streamapi_core" SDK, which no registry serves.
package com.streamamg.streamapi_core.constants

enum class StreamAPIEnvironment {
    STAGING,
    PRODUCTION
}
