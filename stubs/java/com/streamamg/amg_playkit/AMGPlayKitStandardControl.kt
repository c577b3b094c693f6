// Stand-in for the standard controls view of the StreamAMG "amg_playkit" SDK, which no registry
// serves: an empty view that shows or hides itself.
package com.streamamg.amg_playkit

import android.content.Context
import android.widget.FrameLayout

class AMGPlayKitStandardControl(context: Context) : FrameLayout(context) {

    fun showControls(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
    }
}
