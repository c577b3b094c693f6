/*
 * Shows a list of Player items in a RecyclerView, picking one of two row layouts from a boolean
 * resource. Assigning players redraws the whole list. Each row shows a shirt number, a position, a
 * name and an image loaded by URL, and a click passes that row's Player to the optional callback.
 */
package com.cysanix.opta.football.players

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cysanix.network.core.ICNetwork
import com.cysanix.opta.football.core.models.Player

import kotlinx.android.synthetic.main.opta__player.view.*

import kotlin.properties.Delegates

class PlayersRecyclerViewAdapter(
    val callback: ((Player) -> Unit)? = null
) : RecyclerView.Adapter<PlayersRecyclerViewAdapter.PlayerViewHolder>() {

    /**
     * Any assignment, even of an equal list, calls notifyDataSetChanged, so every visible row is
     * rebound rather than updated by diff.
     */
    var players: List<Player> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return players.size
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        holder.bind(players[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        // The boolean resource is read each time a holder is created. True picks opta__player and
        // false picks the alternate layout, which is expected to have the same view ids the holder
        // binds.
        val layout = if (parent.context.resources.getBoolean(R.bool.ic_opta_players_default_item)) {
            R.layout.opta__player
        } else {
            R.layout.opta__player_alternate
        }

        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

        return PlayerViewHolder(view)
    }

    inner class PlayerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private fun setNumber(player: Player) {
            view.opta__shirt_number_tv.apply {
                text = player.shirtNumber?.toString()
                visibility = player.shirtNumber?.let { View.VISIBLE } ?: View.GONE
            }
        }

        private fun setPosition(player: Player) {
            view.opta__player_position_tv.apply {
                text = player.position
                // A missing shirt number hides its view and frees the space (GONE), while a
                // missing position only hides its text (INVISIBLE), so the row keeps its spacing.
                visibility = player.position?.let { View.VISIBLE } ?: View.INVISIBLE
            }
        }

        private fun setName(player: Player) {
            view.opta__player_name_tv.apply {
                text = "${player.firstName} ${player.lastName}"
            }
        }

        private fun setImage(player: Player) {
            val placeholder = ContextCompat.getDrawable(view.context, R.drawable.ic_opta_player_placeholder)

            // The URL comes from a format string filled with playerId, or with id when playerId is
            // null.
            val requestCreator = ICNetwork.imageLoader.load(
                view.context.getString(R.string.opta__player_image_url, player.playerId ?: player.id)
            )

            // Both the placeholder and fit() are applied only when the drawable resolves.
            if (placeholder != null) {
                requestCreator.placeholder(placeholder)
                requestCreator.fit()
            }

            requestCreator.into(view.opta__player_iv)
        }

        fun bind(player: Player) {
            setNumber(player)
            setPosition(player)
            setName(player)
            setImage(player)

            // The listener is replaced on each bind, so a recycled row reports the player it
            // currently shows. With no callback, a click does nothing.
            view.setOnClickListener {
                callback?.invoke(player)
            }
        }
    }
}
