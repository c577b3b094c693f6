/*
 * Settings row with a heading, a subheading and an optional switch, filled from XML attributes at
 * inflation or later through bindSettings. Setting customClickListener moves tap handling from the
 * switch to its surrounding frame. After that, the checked state changes only through setSwitch or
 * bindSettings.
 */
package com.cysanix.football.burnley.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysanix.football.burnley.AppIds
import com.cysanix.football.burnley.R
import com.cysanix.football.burnley.StyleableAttrs

class SettingsCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        ViewGroup.inflate(context, R.layout.layout_settings_cell_ui, this)
        attrs?.let {
            // Index 0 is the heading, 1 the subheading, 3 whether the switch shows and 2 its
            // checked state. Missing booleans default to false, so the switch is hidden and
            // unchecked unless requested.
            context.obtainStyledAttributes(it, StyleableAttrs.settingsCell, 0, 0).also { a ->
                val heading = a.getString(0) ?: ""
                val subheading = a.getString(1) ?: ""
                val showSwitch = a.getBoolean(3, false)
                val switchChecked = a.getBoolean(2, false)
                bindSettings(heading, subheading, switchChecked, showSwitch)
                a.recycle()
            }
        }
    }

    fun bindSettings(
        heading: String,
        subheading: String,
        switchChecked: Boolean,
        showSwitch: Boolean
    ) {
        findViewById<TextView>(AppIds.settingsHeadingTv).apply {
            text = heading
        }
        findViewById<TextView>(AppIds.settingsSubheadingTv).apply {
            text = subheading
        }
        findViewById<Switch>(AppIds.settingsSwitch).apply {
            // A hidden switch still gets its checked state set, so the state is already right if
            // the switch is shown later.
            visibility = if (showSwitch) {
                View.VISIBLE
            } else {
                View.GONE
            }
            isChecked = switchChecked
        }
    }

    var customClickListener: OnClickListener? = null
        set(value) {
            field = value
            // Making the switch non-clickable stops it toggling itself on tap, and the frame then
            // delivers taps to the listener.
            findViewById<Switch>(AppIds.settingsSwitch).apply {
                isClickable = false
            }
            findViewById<FrameLayout>(AppIds.settingsSwitchLayout).apply {
                setOnClickListener(value)
                isClickable = true
            }
        }

    fun setSwitch(boolean: Boolean) {
        findViewById<Switch>(AppIds.settingsSwitch).apply {
            isChecked = boolean
        }
    }
}
