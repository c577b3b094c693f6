/*
 * Hosts the commentary list and switches between it and an empty-state view according to the data
 * assigned to commentary. Construction inflates the layout and attaches a linear layout manager
 * and the adapter to the recycler. Each later assignment either pushes the list into the adapter
 * and shows the recycler, or hides the recycler and shows the empty state.
 */
package com.cysanix.opta.football.match.commentary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cysanix.opta.football.core.models.CommentaryEntry
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.common.EmptyStateView

internal class CommentaryView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var commentary: List<CommentaryEntry>? = null
        set(value) {
            field = value
            // Null and empty lists both take the empty path; the adapter keeps its previous
            // entries, which are only hidden.
            value?.takeIf { it.isNotEmpty() }?.let(this::setNormalState) ?: setEmptyState()
        }

    private val adapter by lazy { CommentaryRecyclerViewAdapter() }

    init {
        inflate(context, R.layout.opta__commentary, this)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.opta__recycler).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.opta__recycler).adapter = adapter
    }

    private fun setNormalState(commentary: List<CommentaryEntry>) {
        findViewById<EmptyStateView>(R.id.commentary_empty_state_view).visibility = View.GONE
        findViewById<RecyclerView>(R.id.opta__recycler).visibility = View.VISIBLE

        adapter.commentary = commentary
        adapter.notifyDataSetChanged()
    }

    private fun setEmptyState() {
        findViewById<EmptyStateView>(R.id.commentary_empty_state_view).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.opta__recycler).visibility = View.GONE
    }
}
