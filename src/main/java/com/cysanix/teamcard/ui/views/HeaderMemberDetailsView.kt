/*
 * Lays out a member header card from XML attributes: on construction it inflates its layout,
 * paints a vertical gradient background, then fills the name, subtitle and two loyalty title/value
 * pairs. The same public setters serve both the constructor and later callers. Each setter looks
 * up its child TextView by id on every call and keeps no state of its own. The styled attributes
 * are read once and then released.
 */
package com.cysanix.teamcard.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysanix.teamcard.R

class HeaderMemberDetailsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        inflate(context, R.layout.view_header_member_details, this)
        // Both default style arguments are 0, so values come only from the XML attribute set and
        // the current theme.
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.HeaderMemberDetailsView, 0, 0)
        try {
            // If a color attribute is unset it falls back to default_color; if both are unset the
            // background is one flat color.
            val startColor = arr.getColor(R.styleable.HeaderMemberDetailsView_startColor, arr.resources.getColor(R.color.default_color))
            val endColor = arr.getColor(R.styleable.HeaderMemberDetailsView_endColor, arr.resources.getColor(R.color.default_color))
            setGradientColors(startColor, endColor)

            // A string attribute that is not set yields null, and a TextView shows null as empty
            // text.
            setFirstName(arr.getString(R.styleable.HeaderMemberDetailsView_firstName))
            setLastName(arr.getString(R.styleable.HeaderMemberDetailsView_lastName))
            setSubTitle(arr.getString(R.styleable.HeaderMemberDetailsView_subTitle))

            setLoyaltyTitle(arr.getString(R.styleable.HeaderMemberDetailsView_loyaltyTitle))
            setLoyaltyTitle2(arr.getString(R.styleable.HeaderMemberDetailsView_loyaltyTitle2))

            setLoyaltyValue(arr.getString(R.styleable.HeaderMemberDetailsView_loyaltyValue))
            setLoyaltyValue2(arr.getString(R.styleable.HeaderMemberDetailsView_loyaltyValue2))
        } finally {
            // This sits in finally so the TypedArray is released even if a setter throws part way
            // through.
            arr.recycle()
        }
    }

    fun setGradientColors(startColor: Int?, endColor: Int?) {
        // This guard only matters for outside callers, because the constructor always passes
        // non-null colors.
        if (startColor == null || endColor == null) return
        // TOP_BOTTOM puts startColor at the top edge and endColor at the bottom.
        val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startColor, endColor)
        )
        gradient.cornerRadius = 0f
        // This replaces any android:background set in XML, which the superclass constructor has
        // already applied.
        background = gradient
    }


    fun setFirstName(value: String?) {
        // The inflated layout must contain this id; otherwise the lookup returns null and setting
        // the text throws.
        findViewById<TextView>(R.id.first_name).text = value
    }
    fun setLastName(value: String?) {
        findViewById<TextView>(R.id.last_name).text = value
    }

    fun setLoyaltyTitle(value: String?) {
        findViewById<TextView>(R.id.loyalty_rewards_title).text = value
    }

    fun setLoyaltyTitle2(value: String?) {
        findViewById<TextView>(R.id.loyalty_rewards_title2).text = value
    }

    fun setLoyaltyValue(value: String?) {
        findViewById<TextView>(R.id.loyalty_rewards_value).text = value
    }

    fun setLoyaltyValue2(value: String?) {
        findViewById<TextView>(R.id.loyalty_rewards_value2).text = value
    }

    fun setSubTitle(value: String?) {
        findViewById<TextView>(R.id.sub_title).text = value
    }
}
