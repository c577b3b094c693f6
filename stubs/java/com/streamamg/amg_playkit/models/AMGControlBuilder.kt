// Stand-in for AMGControlBuilder of the StreamAMG "amg_playkit" SDK, which no registry serves: keeps
// the control settings the app gives it.
package com.streamamg.amg_playkit.models

data class AMGControlConfiguration(
    val hideDelayMilliseconds: Long,
    val fullScreenButtonHidden: Boolean,
    val minimiseButtonHidden: Boolean,
    val scrubBarColour: Int?,
    val skipTimeMilliseconds: Long
)

class AMGControlBuilder {
    private var configuration = AMGControlConfiguration(0L, false, false, null, 0L)

    fun setHideDelay(milliseconds: Long) = apply { configuration = configuration.copy(hideDelayMilliseconds = milliseconds) }

    fun hideFullScreenButton() = apply { configuration = configuration.copy(fullScreenButtonHidden = true) }

    fun hideMinimiseButton() = apply { configuration = configuration.copy(minimiseButtonHidden = true) }

    fun scrubBarColour(colour: Int) = apply { configuration = configuration.copy(scrubBarColour = colour) }

    fun setSkipTime(milliseconds: Long) = apply { configuration = configuration.copy(skipTimeMilliseconds = milliseconds) }

    fun build() = configuration
}
