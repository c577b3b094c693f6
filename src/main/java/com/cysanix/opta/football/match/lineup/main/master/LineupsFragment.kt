/*
 * Hosts the lineups screen. Two team buttons pick home or away, an optional toggle swaps a
 * formation child fragment for a list child fragment, and an empty-state view replaces the child
 * container when there are no players. Clicks go to the view model, and its LiveData streams come
 * back to restyle the buttons, swap children, switch empty or normal state and post screen-view
 * tracking events. The selection handlers read match, which is set only after matchLiveData has
 * emitted; observeMatch is registered before observeSegmentedControl, so match is assigned first
 * when both already hold values.
 */
package com.cysanix.opta.football.match.lineup.main.master

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.match.ICMatch
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.applyOverrideStyleIfApplicable
import com.cysanix.opta.football.match.common.EmptyStateView
import com.cysanix.opta.football.match.lineup.ICLineups
import com.cysanix.opta.football.match.lineup.main.detail.LineupsFormationFragment
import com.cysanix.opta.football.match.lineup.main.detail.LineupsListFragment
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.models.BroadcastScreenView
import com.cysanix.tracker.core.models.Screen

internal class LineupsFragment : Fragment() {

    private lateinit var viewModel: LineupsViewModel
    /**
     * Read only for the tracking Screen id, so it must be assigned before a home or away selection
     * is handled.
     */
    private lateinit var match: Match

    private val trackingBroadcaster: TrackingBroadcaster = ICMatch.Injection.provideTrackingBroadcaster()

    companion object {

        // Takes no arguments, because all state comes from the view model.
        fun newInstance(): LineupsFragment {
            return LineupsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it exists before the view handlers use it, and before child
        // fragments look it up through parentFragment.
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.opta__fragment_lineups, container, false)

    /**
     * initToggles runs first, so the buttons show team names and styles before any listener or
     * observer can change them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToggles()
        handleActions()
        observeMatch()
        observeSegmentedControl()
        observeToggle()
        observePlayers()
    }

    private fun handleActions() {
        requireView().findViewById<MaterialButton>(R.id.opta__lineup_home_button)?.let {
            it.setOnClickListener {
                viewModel.onHomeClicked()
            }
        }

        requireView().findViewById<MaterialButton>(R.id.opta__lineup_away_button)?.let {
            it.setOnClickListener {
                viewModel.onAwayClicked()
            }
        }

        requireView().findViewById<ToggleButton>(R.id.opta__view_toggle)?.let {
            // Forwards each checked change. The swap of child fragment happens later, in
            // observeToggle, when toggleChecked emits.
            it.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onToggleChecked(isChecked)
            }
        }
    }

    private fun initToggles() {
        requireView().findViewById<MaterialButton>(R.id.opta__lineup_home_button)?.let {
            // The flag picks the team: true reads the home team and false the away team. The same
            // flag to getTeamId selects that team's style override.
            val homeName = viewModel.getTeamName(true)
            it.text = homeName
            it.applyOverrideStyleIfApplicable(viewModel.getTeamId(true))
        }

        requireView().findViewById<MaterialButton>(R.id.opta__lineup_away_button)?.let {
            val awayName = viewModel.getTeamName(false)
            it.text = awayName
            it.applyOverrideStyleIfApplicable(viewModel.getTeamId(false))
        }

        requireView().findViewById<ToggleButton>(R.id.opta__view_toggle)?.let {
            // A boolean resource decides whether the toggle is shown at all; when it is GONE the
            // user cannot switch views.
            val showToggleButton = resources.getBoolean(R.bool.ic_opta_match_lineups_show_toggle_button)
            it.visibility = if (showToggleButton) View.VISIBLE else View.GONE
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, ICLineups.Injection.provideLineupsViewModelFactory())
            .get(LineupsViewModel::class.java)
    }

    private fun navigateToFormation() {
        // replace removes whatever child is in the container, so only one child is shown at a
        // time. A fresh instance is created on each call, and commit runs asynchronously.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.opta__lineups_fragment_container, LineupsFormationFragment())
            commit()
        }
    }

    private fun navigateToList() {
        childFragmentManager.beginTransaction().apply {
            replace(R.id.opta__lineups_fragment_container, LineupsListFragment())
            commit()
        }
    }

    private fun observeMatch() {
        viewModel.matchLiveData.observe(viewLifecycleOwner, Observer {
            match = it
        })
    }

    private fun observePlayers() {
        viewModel.players.observe(viewLifecycleOwner, Observer {
            // Null and empty lists are treated alike. For example, an empty list shows the
            // empty-state view and hides the child container.
            if (it != null && it.isNotEmpty()) {
                setNormalState()
            } else {
                setEmptyState()
            }
        })
    }

    private fun observeSegmentedControl() {
        viewModel.segmentedControlNav.observe(viewLifecycleOwner, Observer {
            // Only HOME and AWAY are handled; any other value changes nothing and posts no
            // tracking event.
            when (it) {
                SegmentedControlNav.HOME -> {
                    onHomeSelected()
                }
                SegmentedControlNav.AWAY -> {
                    onAwaySelected()
                }
            }
        })
    }

    private fun observeToggle() {
        // The value arrives wrapped in an event. For example, content true shows the list, while
        // false or null shows the formation.
        viewModel.toggleChecked.observe(viewLifecycleOwner, Observer { event ->
            event?.let {
                if (it.content == true) {
                    navigateToList()
                } else {
                    navigateToFormation()
                }
            }
        })
    }

    /**
     * Gives the away button the selected colours and the home button the unselected ones, the
     * mirror of onHomeSelected.
     */
    private fun onAwaySelected() {
        requireView().findViewById<MaterialButton>(R.id.opta__lineup_home_button)?.apply {
            setTextColor(
                ContextCompat.getColor(context, R.color.ic_opta_match_lineups_text_unselected_color)
            )
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.ic_opta_match_lineups_toggle_unselected_color)
            )
        }

        requireView().findViewById<MaterialButton>(R.id.opta__lineup_away_button)?.apply {
            setTextColor(
                ContextCompat.getColor(context, R.color.ic_opta_match_lineups_toggle_text_selected_color)
            )
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.ic_opta_match_lineups_toggle_selected_color)
            )
        }

        // Every away selection posts a screen view tagged "away" with the match id, including one
        // re-delivered after the view is recreated.
        val screen = Screen("Match - Lineup", match.id, "away")
        val broadcastScreenView = BroadcastScreenView(screen)
        trackingBroadcaster.post(broadcastScreenView)
    }

    private fun onHomeSelected() {
        requireView().findViewById<MaterialButton>(R.id.opta__lineup_home_button)?.apply {
            setTextColor(
                ContextCompat.getColor(context, R.color.ic_opta_match_lineups_toggle_text_selected_color)
            )
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.ic_opta_match_lineups_toggle_selected_color)
            )
        }

        requireView().findViewById<MaterialButton>(R.id.opta__lineup_away_button)?.apply {
            setTextColor(
                ContextCompat.getColor(context, R.color.ic_opta_match_lineups_text_unselected_color)
            )
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.ic_opta_match_lineups_toggle_unselected_color)
            )
        }
        // Same tracking as the away case, tagged "home".
        val screen = Screen("Match - Lineup", match.id, "home")
        val broadcastScreenView = BroadcastScreenView(screen)
        trackingBroadcaster.post(broadcastScreenView)
    }

    private fun setEmptyState() {
        // Hiding the container hides the current child without removing it, so setNormalState
        // shows it again unchanged.
        requireView().findViewById<EmptyStateView>(R.id.lineups_empty_state_view)?.visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.opta__lineups_fragment_container)?.visibility = View.GONE
    }

    private fun setNormalState() {
        requireView().findViewById<EmptyStateView>(R.id.lineups_empty_state_view)?.visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.opta__lineups_fragment_container)?.visibility = View.VISIBLE
    }
}
