/*
 * Draws a header bar with a vertical gradient background from two XML color attributes and an
 * image that callers set in code. The constructor inflates the layout, then reads the colors once
 * and releases the attributes. Callers can change either the gradient or the image afterward.
 */
package com.cysanix.teamcard.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysanix.teamcard.R

class HeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        inflate(context, R.layout.view_header, this)
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.HeaderView, 0, 0)
        try {
            // A missing color attribute falls back to default_color, so an unstyled header gets a
            // solid fill.
            val startColor = arr.getColor(R.styleable.HeaderView_startColor, arr.resources.getColor(R.color.default_color))
            val endColor = arr.getColor(R.styleable.HeaderView_endColor, arr.resources.getColor(R.color.default_color))
            setGradientColors(startColor, endColor)
        } finally {
            arr.recycle()
        }
    }

    fun setGradientColors(startColor: Int?, endColor: Int?) {
        // The constructor always passes non-null colors, so the early return only affects outside
        // callers.
        if (startColor == null || endColor == null) return
        val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startColor, endColor)
        )
        gradient.cornerRadius = 0f
        // This overrides any XML background, because it runs after the superclass constructor has
        // applied that attribute.
        background = gradient
    }

    fun setHeaderImage(image: Drawable?) {
        // Passing null clears the current image.
        findViewById<ImageView>(R.id.header_image).setImageDrawable(image)
    }

}
