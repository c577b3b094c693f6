/*
 * Shows one team's players as a vertical list inside the lineups screen. It fetches the
 * LineupsViewModel owned by its parent fragment, so the parent's home/away selection drives what
 * it shows. Each time segmentedControlNav emits, it reads the current players from the view model
 * and pushes them into the adapter, switching the empty-state view to match.
 */
package com.cysanix.opta.football.match.lineup.main.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.common.EmptyStateView
import com.cysanix.opta.football.match.lineup.main.master.LineupsViewModel
import com.cysanix.opta.football.players.PlayersRecyclerViewAdapter

internal class LineupsListFragment : Fragment() {

    private lateinit var viewModel: LineupsViewModel
    /**
     * Lazy, so it is built on first use in initRecyclerView and then kept by the fragment instance
     * across view recreation.
     */
    private val adapter: PlayersRecyclerViewAdapter by lazy { PlayersRecyclerViewAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the parent returns the same view model the parent created instead of a new
        // one; requireNotNull throws if this fragment is not nested in another fragment.
        viewModel = ViewModelProviders.of(requireNotNull(parentFragment)).get(LineupsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.opta__lineups, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler gets its layout manager and adapter before observing, because the observer
        // writes rows into this adapter.
        initRecyclerView()
        observeSegmentedControl()
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.opta__recycler).apply {
            layoutManager = LinearLayoutManager(context)
            visibility = View.VISIBLE
            adapter = this@LineupsListFragment.adapter
        }
    }

    private fun observeSegmentedControl() {
        viewModel.segmentedControlNav.observe(viewLifecycleOwner, Observer {
            // The emitted value itself is ignored; only the emission matters, and the players come
            // from getPlayers().
            val players = viewModel.getPlayers()
            // A non-empty list hides the empty-state view and replaces the adapter's rows. An
            // empty list shows the empty-state view and clears the adapter's rows.
            if (!players.isEmpty()) {
                requireView().findViewById<EmptyStateView>(R.id.opta__lineups_empty_state_view).visibility = View.GONE
                adapter.setPlayers(players)
            } else {
                requireView().findViewById<EmptyStateView>(R.id.opta__lineups_empty_state_view).visibility = View.VISIBLE
                adapter.setPlayers(players)
                requireView().findViewById<View>(R.id.opta__recycler).visibility = View.VISIBLE
            }
        })
    }
}
