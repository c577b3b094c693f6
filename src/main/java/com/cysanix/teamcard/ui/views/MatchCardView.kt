/*
 * Renders one match ticket card from XML attributes: a title row, a date, an opponent line and
 * stand, block, row and seat values. The constructor inflates the layout, pushes each attribute
 * through the public setters and then releases the attributes. Callers can overwrite any field
 * later through the same setters. The title has separate calls for its text and its visibility.
 */
package com.cysanix.teamcard.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysanix.teamcard.R

class MatchCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        inflate(context, R.layout.view_match_card, this)
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.MatchCardView, 0, 0)
        try {
            setRowTitle(arr.getString(R.styleable.MatchCardView_rowTitle))
            // The default is false, so the title stays hidden unless titleVisible="true" is set in
            // XML.
            setTitleVisible(arr.getBoolean(R.styleable.MatchCardView_titleVisible, false))
            setDate(arr.getString(R.styleable.MatchCardView_date))
            setStandValue(arr.getString(R.styleable.MatchCardView_standValue))
            setBlockValue(arr.getString(R.styleable.MatchCardView_blockValue))
            setRowValue(arr.getString(R.styleable.MatchCardView_rowValue))
            setSeatValue(arr.getString(R.styleable.MatchCardView_seatValue))
            setVsTitle(arr.getString(R.styleable.MatchCardView_vsTitle))
        } finally {
            arr.recycle()
        }
    }

    /**
     * Only the constructor calls this; code outside the class uses showTitle or hideTitle
     * directly.
     */
    private fun setTitleVisible(visible: Boolean) {
        if (visible) showTitle() else hideTitle()
    }

    fun hideTitle() {
        // INVISIBLE keeps the title's space in the layout, so the other rows do not shift when it
        // is hidden.
        findViewById<TextView>(R.id.title).visibility = View.INVISIBLE
    }

    fun showTitle() {
        findViewById<TextView>(R.id.title).visibility = View.VISIBLE
    }

    fun setBlockValue(value: String?) {
        findViewById<TextView>(R.id.block_val).text = value
    }

    fun setDate(date: String?) {
        findViewById<TextView>(R.id.date).text = date
    }

    fun setRowTitle(value: String?) {
        // This writes to the same title view that showTitle and hideTitle toggle, so setting text
        // never changes whether the title is visible.
        findViewById<TextView>(R.id.title).text = value
    }

    fun setRowValue(value: String?) {
        findViewById<TextView>(R.id.row_val).text = value
    }

    fun setSeatValue(value: String?) {
        findViewById<TextView>(R.id.seat_val).text = value
    }

    fun setStandValue(value: String?) {
        findViewById<TextView>(R.id.stand_val).text = value
    }

    fun setVsTitle(value: String?) {
        findViewById<TextView>(R.id.vs_title).text = value
    }
}
