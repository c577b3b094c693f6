/*
 * Custom view that inflates the about-cell layout into itself, fills a heading and an optional
 * button from XML attributes, and forwards button taps to a caller-supplied callback. The callback
 * is read at tap time, so it may be assigned after inflation.
 */
package com.cysanix.football.burnley.ui.about

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysanix.football.burnley.AppIds
import com.cysanix.football.burnley.R
import com.cysanix.football.burnley.StyleableAttrs

class AboutCellUi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        ViewGroup.inflate(context, R.layout.layout_about_cell_ui, this)

        // Index 0 is read as the heading and index 1 as the button text. A missing value becomes
        // an empty string, and the typed array is recycled after binding.
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableAttrs.aboutCell, 0, 0).apply {
                val heading: String = getString(0) ?: ""
                val buttonText: String = getString(1) ?: ""
                setHeadingAndButton(heading, buttonText)
                recycle()
            }
        }
    }

    private fun setHeadingAndButton(heading: String, buttonText: String) {
        findViewById<TextView>(AppIds.aboutHeadingTv).apply {
            text = heading
        }
        findViewById<Button>(AppIds.aboutButton)?.apply {
            // An empty label hides the button, but the tap listener below is still attached.
            if (buttonText.isEmpty()) {
                visibility = View.GONE
            } else {
                findViewById<Button>(AppIds.aboutButton).apply {
                    text = buttonText
                }
            }
            setOnClickListener {
                onButtonClicked?.invoke()
            }
        }
    }

    fun setHeading(heading: String) {
        findViewById<TextView>(AppIds.aboutHeadingTv).apply {
            text = heading
        }
    }

    var onButtonClicked: (() -> Unit)? = null
}
