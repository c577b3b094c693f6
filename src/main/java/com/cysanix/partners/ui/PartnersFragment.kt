/*
 * Shows the partners list. In onCreate it obtains the view model and starts observing its
 * LiveData. In onViewCreated it wires up the RecyclerView, starts a fetch and reports a screen
 * view to the tracker. Tapping a partner posts a web-link tracking event and opens the partner's
 * URL in a Chrome tab when the URL exists.
 */
package com.cysanix.partners.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cysanix.partners.R
import com.cysanix.partners.data.model.Partner
import com.cysanix.partners.di.Injection
import com.cysanix.partners.utils.Utils
import com.cysanix.tracker.core.Tracker
import com.cysanix.tracker.core.models.BroadcastScreenView
import com.cysanix.tracker.core.models.BroadcastWebLink
import com.cysanix.tracker.core.models.Screen
import com.cysanix.tracker.core.models.WebLink

class PartnersFragment : Fragment(), PartnersAdapter.OnPartnerClickedListener {

    private lateinit var viewModel: PartnersViewModel
    /**
     * Held as a field, so it survives view recreation; the observer set up in onCreate can assign
     * data to it before the RecyclerView exists.
     */
    private val adapter: PartnersAdapter by lazy { PartnersAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders
            .of(this, Injection.providePartnersViewModelFactory())[PartnersViewModel::class.java]
        // Observing with the fragment as owner here registers one observer for the fragment's
        // whole life rather than one per created view.
        observePartners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ic_partners__fragment_partners, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // A new fetch starts each time the view is created, for example when returning from the
        // back stack.
        viewModel.getPartners()
        trackScreen()
    }

    override fun onPartnerClicked(partner: Partner) {
        Tracker.instance.broadcaster.post(
            BroadcastWebLink(
                WebLink(Screen("Partner", partnerName = partner.name ?: ""), partner.url ?: "")
            ))
        partner.url?.let { Utils.showChromeTab(requireContext(), it) }
    }

    private fun initRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.ic_partners__recyclerView)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@PartnersFragment.adapter
        }
    }

    private fun observePartners() {
        viewModel.partners.observe(this, Observer { partners ->
            partners?.let {
                adapter.partners = it
            }
        })
    }

    private fun trackScreen() {
        Tracker.instance.broadcaster.post(
            BroadcastScreenView(
                Screen("Partners"),
                activity = activity
            )
        )
    }
}
