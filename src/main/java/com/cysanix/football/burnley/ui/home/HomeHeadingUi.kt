/*
 * Heading row inflated from its own layout. XML attributes set the heading, an action label, an
 * optional shared text color and whether the image shows. Taps on the action label go to a
 * settable callback.
 */
package com.cysanix.football.burnley.ui.home

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysanix.football.burnley.AppIds
import com.cysanix.football.burnley.R
import com.cysanix.football.burnley.StyleableAttrs

class HomeHeadingUi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        ViewGroup.inflate(context, R.layout.layout_home_heading_ui, this)

        attrs?.let {
            // Index 1 is the heading, 0 the action text, 3 the color and 2 the image flag. The
            // flag defaults to false, so the image is hidden unless requested.
            context.obtainStyledAttributes(it, StyleableAttrs.homeHeading, 0, 0).apply {
                val heading: String = getString(1) ?: ""
                val actionText: String = getString(0) ?: ""
                val actionColor: ColorStateList? = getColorStateList(3)
                val showImage: Boolean = getBoolean(2, false)
                bindContent(heading, actionText, actionColor, showImage)
                recycle()
            }
        }
    }

    private fun bindContent(
        heading: String,
        actionText: String,
        actionColor: ColorStateList?,
        showImage: Boolean
    ) {
        findViewById<TextView>(AppIds.homeHeadingTv).apply {
            text = heading
            // Without a color both text views keep their layout colors; with one, heading and
            // action share it.
            actionColor?.let { setTextColor(it) }
        }
        findViewById<ImageView>(AppIds.headingImage).apply {
            visibility = if (showImage) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(AppIds.homeActionTv).apply {
            text = actionText
            actionColor?.let { setTextColor(it) }
        }
    }

    var onActionClicked: (() -> Unit)? = null
        set(value) {
            field = value
            findViewById<TextView>(AppIds.homeActionTv).setOnClickListener {
                onActionClicked?.invoke()
            }
        }
}
