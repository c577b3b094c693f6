/*
 * Renders match commentary entries in a RecyclerView, with one row per entry inflated from the
 * commentary comment layout. The owner assigns the commentary list and must then call a notify
 * method, because setting the field does not refresh anything. Each bind fills the row's event
 * icon, comment text and time from one entry.
 */
package com.cysanix.opta.football.match.commentary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cysanix.opta.football.core.models.CommentaryEntry
import com.cysanix.opta.football.match.R

internal class CommentaryRecyclerViewAdapter :
        RecyclerView.Adapter<CommentaryRecyclerViewAdapter.CommentaryViewHolder>() {

    /**
     * Replaced as a whole by CommentaryView, which calls notifyDataSetChanged right after
     * assigning it.
     */
    var commentary: List<CommentaryEntry> = listOf()

    override fun getItemCount(): Int = commentary.size

    override fun onBindViewHolder(holder: CommentaryViewHolder, position: Int) {
        holder.bind(commentary[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentaryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.opta__commentary_comment, parent, false)
        return CommentaryViewHolder(view)
    }

    inner class CommentaryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(entry: CommentaryEntry) {
            // Null fields are substituted: a missing comment becomes empty text and a missing time
            // shows "-".
            setIcon(entry.type)
            setCommentary(entry.comment.orEmpty())
            setTime(entry.time ?: "-")
        }

        private fun setCommentary(comment: String?) {
            view.findViewById<TextView>(R.id.opta_comment_comment).text = comment
        }

        private fun setIcon(type: String?) {
            // Matching is exact and case-sensitive, so "Goal" or any unknown type falls to else
            // and clears the icon. The odd period ends ("end 1", "end 3") use the half-time icon,
            // and the even ones ("end 2", "end 4") use the full-time icon.
            val icon = when (type) {
                "owngoal" -> R.drawable.opta__own_goal_icon
                "penalty" -> R.drawable.opta__penalty_icon
                "goal" -> R.drawable.opta__football_icon
                "booking" -> R.drawable.opta__yellow_card_icon
                "end 1" -> R.drawable.opta__half_time_icon
                "end 2" -> R.drawable.opta__full_time_icon
                "end 3" -> R.drawable.opta__half_time_icon
                "end 4" -> R.drawable.opta__full_time_icon
                "start" -> R.drawable.opta__kick_off_icon
                "dismissal" -> R.drawable.opta__red_card_icon
                "substitution" -> R.drawable.opta__substitute_icon
                else -> null
            }

            // The icon is cleared explicitly for unmatched types because rows are recycled;
            // without this, a row would keep the icon of the entry it last showed.
            icon?.let { iconResource ->
                view.findViewById<ImageView>(R.id.opta__comment_icon).setImageDrawable(
                    ContextCompat.getDrawable(view.context, iconResource)
                )
            } ?: view.findViewById<ImageView>(R.id.opta__comment_icon).setImageDrawable(null)
        }

        private fun setTime(time: String?) {
            view.findViewById<TextView>(R.id.opta__comment_time).text = time
        }
    }
}
