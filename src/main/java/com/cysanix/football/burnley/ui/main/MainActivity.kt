/*
 * Main screen host with a drawer, a bottom bar, a toolbar and one fragment container. Menu taps
 * and bridge callbacks become navigation objects passed to MainViewModel.navigate. They come back
 * through navigationEvents, where observeEvents swaps fragments, opens links or shows dialogs.
 * Toolbar and bottom bar looks follow the view model's toolbarState and the fragment back stack.
 * Live coverage drives a stream button whose choice goes to StreamNewFlowViewModel.getKSession;
 * its view state then leads to a toast, a login screen, an entitlement dialog, a video activity or
 * a bound audio service. The country code is looked up on each resume, with one permission request
 * and a fallback of "GB".
 */
package com.cysanix.football.burnley.ui.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.belralin.icutils.utils.observeNonNull
import com.belralin.icutils.utils.observeNullable
import com.belralin.icutils.utils.openUrl
import com.belralin.icutils.utils.setVisibleOrGone
import com.belralin.icutils.utils.showToast
import com.belralin.icutils.utils.ui.EventObserver
import com.cysanix.auth.ui.ICAuthUi
import com.cysanix.auth.ui.LoginOption
import com.cysanix.bridge.ui.components.ComponentFragment
import com.cysanix.bridge.ui.components.poll.PollDialogFragment
import com.cysanix.football.burnley.App
import com.cysanix.football.burnley.R
import com.cysanix.football.burnley.features.fixtures.FixturesFragment
import com.cysanix.football.burnley.features.help.HelpFragment
import com.cysanix.football.burnley.features.login.LoginPromptDialog
import com.cysanix.football.burnley.features.match.detail.MatchDetailFragment
import com.cysanix.football.burnley.features.media.MediaFragment
import com.cysanix.football.burnley.features.partners.PartnersFragment
import com.cysanix.football.burnley.features.squad.PlayerFragment
import com.cysanix.football.burnley.features.squad.SquadFragment
import com.cysanix.football.burnley.features.tickets.TicketWalletFragment
import com.cysanix.football.burnley.features.travel.TravelFragment
import com.cysanix.football.burnley.ui.home.HomeFragment
import com.cysanix.football.burnley.ui.news.NewsFragment
import com.cysanix.football.burnley.ui.settings.SettingsFragment
import com.cysanix.football.burnley.util.AnalyticsTracker
import com.cysanix.football.burnley.util.AppDependency
import com.cysanix.football.burnley.util.LoadStandings
import com.cysanix.football.burnley.util.NavigateArticle
import com.cysanix.football.burnley.util.NavigateBack
import com.cysanix.football.burnley.util.NavigateFixtures
import com.cysanix.football.burnley.util.NavigateHelp
import com.cysanix.football.burnley.util.NavigateHome
import com.cysanix.football.burnley.util.NavigateMatch
import com.cysanix.football.burnley.util.NavigateMedia
import com.cysanix.football.burnley.util.NavigateNews
import com.cysanix.football.burnley.util.NavigatePartners
import com.cysanix.football.burnley.util.NavigatePlayer
import com.cysanix.football.burnley.util.NavigateSettings
import com.cysanix.football.burnley.util.NavigateShop
import com.cysanix.football.burnley.util.NavigateSquad
import com.cysanix.football.burnley.util.NavigateStandings
import com.cysanix.football.burnley.util.NavigateTeamCard
import com.cysanix.football.burnley.util.NavigateTeamCardForm
import com.cysanix.football.burnley.util.NavigateTeamFixtures
import com.cysanix.football.burnley.util.NavigateTicketLink
import com.cysanix.football.burnley.util.NavigateTicketWallet
import com.cysanix.football.burnley.util.NavigateTravel
import com.cysanix.football.burnley.util.Navigator
import com.cysanix.football.burnley.util.OpenLink
import com.cysanix.football.burnley.util.ShowLogin
import com.cysanix.football.burnley.util.ShowLoginPrompt
import com.cysanix.football.burnley.util.ToolbarState
import com.cysanix.football.burnley.util.addFragment
import com.cysanix.football.burnley.util.replaceFragment
import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.fixtures.ICFixtures
import com.cysanix.opta.footballstandings.ICStandings
import com.cysanix.ticketing.TicketingSettings
import com.cysanix.tracker.core.Tracker
import com.cysanix.video.core.models.Video
import com.cysanix.video.stream.core.ICLocationManager
import com.cysanix.video.stream.core.StreamNewFlowViewModel
import com.cysanix.video.stream.core.StreamNewFlowViewModelFactory
import com.cysanix.video.stream.core.StreamNewFlowViewState
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.core.models.StreamLiveCoverageData
import com.cysanix.video.stream.ui.service.StreamAudioService
import com.cysanix.video.stream.ui.video.StreamVideoActivity
import com.cysanix.video.youtube.v2.core.YouTubeVideoInteractor

import javax.inject.Inject

import logging.core.Logger
import sdk.client.bridge.ui.BridgeComponents
import sdk.client.bridge.ui.handler.HandlerType
import sdk.client.teamcard.ui.TeamCardUi
import sdk.client.teamcard.ui.card.TeamCardFragment
import sdk.client.teamcard.ui.form.TeamCardFormFragment

/**
 * Implements TeamCardFragment.TitleListener so the team card fragment can push its title into the
 * toolbar through setToolbarTitle.
 */
class MainActivity : AppCompatActivity(), TeamCardFragment.TitleListener {

    /**
     * Used only to record external link opens for the shop and ticket links before the browser is
     * launched.
     */
    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Filled by injectComponent, so createViewModel must run after it.
     */
    @Inject
    lateinit var viewModelFactory: MainViewModelFactory
    /**
     * Assigned in createViewModel during onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MainViewModel

    @Inject
    lateinit var streamViewModelFactory: StreamNewFlowViewModelFactory

    /**
     * Built on first access, scoped to this activity's ViewModelStore through
     * ViewModelStoreProvider. The factory lambda reads the injected streamViewModelFactory at that
     * moment, so nothing may touch this before injectComponent has run.
     */
    private val streamViewModel: StreamNewFlowViewModel by ViewModelLazy(StreamNewFlowViewModel::class, ViewModelStoreProvider(this), { streamViewModelFactory })

    /**
     * Used only by the article bridge handler; every other navigation goes through
     * viewModel.navigate.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dependency: AppDependency

    /**
     * Set once the user refuses location, so later resumes fall back to the default country
     * instead of asking again; it is kept in memory only, not in the saved state.
     */
    private var locationPermissionDenied = false

    override fun onCreate(bundle: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the inflated layout picks
        // it up.
        setTheme(R.style.AppTheme)
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)

        // Injection comes first because createViewModel and the lazy stream view model both read
        // injected factories.
        injectComponent()
        // Must precede the setup calls, whose listeners and observers all use viewModel.
        createViewModel()
        setupToolbar()
        setupNavDrawer()
        setupBottomNav()
        setupDrawerToggle()
        registerVideoHandlers()
        observeEvents()
        observeBottomState()
        observeNavigationEvents()
        observeBackStack()
        observeStreamState()

        // Only on a fresh start; after recreation the fragment manager restores its own fragments,
        // and showing the initial screen again would add a second one.
        if (bundle == null) {
            viewModel.showInitialScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a lookup that failed earlier is retried when the user comes
        // back.
        requestLocationCountry()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The fragment is saved only if it is added, because FragmentManager.putFragment throws
        // IllegalStateException for a fragment that is not in the manager.
        val fragment = supportFragmentManager.A0()
        if (fragment != null) {
            (if (fragment.isAdded) {
                fragment
            } else {
                null
            })?.also {
                supportFragmentManager.putFragment(outState, BUNDLE_FRAG_KEY, it)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location request made in requestLocationCountry is handled here.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // An empty result array, as from a cancelled request, counts as a refusal because
            // firstOrNull then gives null.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                // On a grant the lookup is simply repeated, and the country code arrives through
                // its success callback.
                requestLocationCountry()
            } else {
                locationPermissionDenied = true
                // The refusal is recorded so requestLocationCountry will not ask again on the next
                // resume.
                viewModel.setCountryCode(DEFAULT_COUNTRY)
            }
        }
    }

    /**
     * Back handling runs in order: restore the bottom bar, close an open drawer and stop there,
     * let the ticket wallet handle the press, then fall back to the default behaviour.
     */
    override fun onBackPressed() {
        val mainFrag = supportFragmentManager
        // The bottom bar is restored whenever o0() is above zero, even if the press is then used
        // up by closing the drawer.
        if (mainFrag.o0() > 0) {
            showBottomNavigation()
        }
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            return
        }
        val f = supportFragmentManager.A0()
        if (f is TicketWalletFragment) {
            // Default back handling runs only when TicketingSettings.onBackPressed returns false
            // for the wallet's inner fragment.
            if (!TicketingSettings.onBackPressed(f.ticketingFragment)) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            u(false)
            w(R.drawable.menu_hamburger)
            t(true)
            x(true)
        }
    }

    private fun setupNavDrawer() {
        // Each drawer item maps to a navigation object. The ticket link carries a tracking name
        // and the source "side_menu", which observeEvents passes to trackExternalLink.
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_squad -> viewModel.navigate(NavigateSquad)
                R.id.navigation_help -> viewModel.navigate(NavigateHelp)
                R.id.navigation_teamcard -> viewModel.navigate(NavigateTeamCard)
                R.id.navigation_shop -> viewModel.navigate(NavigateShop)
                R.id.navigation_ticket_wallet -> viewModel.navigate(NavigateTicketWallet)
                R.id.navigation_ticket_link -> viewModel.navigate(NavigateTicketLink("Tickets Online Store", "side_menu"))
                R.id.navigation_travel -> viewModel.navigate(NavigateTravel)
                R.id.navigation_settings -> viewModel.navigate(NavigateSettings)
                R.id.navigation_partners -> viewModel.navigate(NavigatePartners(getString(R.string.opta_team_id)))
            }
            // The drawer is closed after every selection, including item ids that match no branch.
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            // Returning true has the navigation view show the tapped item as selected.
            true
        }
    }

    private fun setupDrawerToggle() {
        // The toggle is kept alive only through its registration as a drawer listener, which lets
        // it react as the drawer slides.
        findViewById<DrawerLayout>(R.id.drawer_layout)?.let {
            ActionBarDrawerToggle(
                    this,
                    it,
                    findViewById(R.id.toolbar),
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close
            ).apply {
                it.addDrawerListener(this)
            }
        }
    }

    private fun setupBottomNav() {
        // Standings goes through loadTeamMatches, not a fixed object, because NavigateStandings
        // needs competition ids and click callbacks built there.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.bottom_navigation_fixtures -> viewModel.navigate(NavigateFixtures)
                R.id.bottom_navigation_media -> viewModel.navigate(NavigateMedia)
                R.id.bottom_navigation_home -> viewModel.navigate(NavigateHome)
                R.id.bottom_navigation_standings -> loadTeamMatches()
                R.id.bottom_navigation_news -> viewModel.navigate(NavigateNews)
            }
            // Returning true lets the bottom bar mark the tapped item as checked.
            true
        }
    }

    private fun registerVideoHandlers() {
        // Each handler receives the string the bridge component supplies for that action, an id or
        // a URL, and turns it into playback, navigation or a dialog.
        BridgeComponents.run {
            // Only the video id is known here, so the title and provider of the Video are left
            // blank.
            registerHandler(HandlerType.YOUTUBE_VIDEO_PLAYBACK) {
                YouTubeVideoInteractor(Tracker.getInstance(), this@MainActivity).playVideo(
                        Video(
                                id = it,
                                title = "",
                                provider = ""
                        )
                )
            }
            registerHandler(HandlerType.STREAM_VIDEO_PLAYBACK) {
                // The third argument is true, as for the video option in the live dialog; the
                // outcome arrives later through handleStreamViewState.
                streamViewModel.getKSession(getString(R.string.opta_app_id), it, true)
            }
            registerHandler(HandlerType.ARTICLE_NAVIGATION) {
                navigator.navigate(NavigateArticle(it))
            }
            registerHandler(HandlerType.POLL_LINK_NAVIGATION) {
                this@MainActivity.openUrl(it)
            }
            registerHandler(HandlerType.POLL_DIALOG_NAVIGATION) {
                PollDialogFragment.newInstance(it).apply {
                    // The dialog's canonical class name is passed as the tag string.
                    C(supportFragmentManager, this::class.java.canonicalName)
                }
            }

        }
    }

    private fun observeEvents() {
        // The boolean third argument to replaceFragment and addFragment differs per destination:
        // partners, fixtures, news, media, home and standings pass true, and the other screens
        // pass false.
        viewModel.navigationEvents().observe(this, EventObserver {
            val mainFrag = supportFragmentManager
            when (it) {
                is NavigatePartners -> mainFrag.replaceFragment(PartnersFragment(), R.id.fragment_container, true)
                NavigateFixtures -> mainFrag.replaceFragment(FixturesFragment(), R.id.fragment_container, true)
                NavigateNews -> {
                    // The menu item's checked state is set directly, so the bottom bar matches
                    // navigation that began elsewhere. This path does not run the selection
                    // listener, so navigate is not called again.
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView).checkItem(R.id.bottom_navigation_news)
                    mainFrag.replaceFragment(NewsFragment(), R.id.fragment_container, true)
                }
                is NavigateArticle -> mainFrag.replaceFragment(BridgeComponents.createArticleFragment(it.articleId, getString(R.string.bridge_client_id), null), R.id.fragment_container, false)
                NavigateMedia -> {
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView).checkItem(R.id.bottom_navigation_media)
                    mainFrag.replaceFragment(MediaFragment(), R.id.fragment_container, true)
                }
                NavigateHome -> {
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView).checkItem(R.id.bottom_navigation_home)
                    mainFrag.replaceFragment(HomeFragment(), R.id.fragment_container, true)
                }
                NavigateShop -> {
                    // The shop opens outside the app, so the current fragment stays as it is.
                    tracker.trackExternalLink("Shop Online Store", getString(R.string.link_shop))
                    openUrl(getString(R.string.link_shop))
                }
                is NavigateTicketWallet -> {
                    mainFrag.replaceFragment(TicketWalletFragment(), R.id.fragment_container, false)
                    // The view model is told after the wallet fragment has been put in place.
                    viewModel.onTicketWalletOpened()
                }
                is NavigateTicketLink -> {
                    tracker.trackExternalLink(it.trackingName, getString(R.string.link_tickets), it.source)
                    openUrl(getString(R.string.link_tickets))
                }
                NavigateSquad -> {
                    mainFrag.replaceFragment(SquadFragment(), R.id.fragment_container, false)
                }
                NavigateSettings -> {
                    mainFrag.replaceFragment(SettingsFragment(), R.id.fragment_container, false)
                }
                NavigateHelp -> {
                    mainFrag.replaceFragment(HelpFragment(), R.id.fragment_container, false)
                }
                LoadStandings -> {
                    loadTeamMatches()
                }
                is NavigateTeamFixtures -> {
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView).checkItem(R.id.bottom_navigation_fixtures)

                    // The fragment comes from ICFixtures; its match click callback, built in
                    // loadTeamMatches, leads back here as NavigateMatch.
                    val fragment = ICFixtures.getFixturesCompact(it.teamId, it.competitionId, it.onMatchClick)
                    val addToBackStack = it.addToBackStack
                    mainFrag.replaceFragment(fragment, R.id.fragment_container, addToBackStack)
                }
                is NavigateMatch -> {
                    // addFragment is used here, unlike the replaceFragment used by most branches.
                    mainFrag.addFragment(MatchDetailFragment.newInstance(it.matchId), R.id.fragment_container, false)
                }
                is NavigateStandings -> {
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView).checkItem(R.id.bottom_navigation_standings)
                    // standingsCompetitionIds must hold an ArrayList, because the cast throws
                    // ClassCastException for any other List type.
                    mainFrag.addFragment(ICStandings.getStandings(it.competitionIds as ArrayList<String>, it.teamId, it.competitionId, it.onTeamClick), R.id.fragment_container, true)
                    // The title reaches the toolbar through toolbarState and observeBottomState,
                    // not by writing to the view directly.
                    viewModel.setToolbarState(ToolbarState(toolbarTitle = getString(R.string.toolbar_tables_title)))
                }
                is NavigateTravel -> {
                    mainFrag.addFragment(TravelFragment(), R.id.fragment_container, false)
                }
                is NavigatePlayer -> {
                    mainFrag.replaceFragment(PlayerFragment.newInstance(it.playerId), R.id.fragment_container, false)
                }
                NavigateTeamCard -> {
                    mainFrag.replaceFragment(TeamCardUi.createFragment(getString(R.string.app_name)), R.id.fragment_container, false)
                    viewModel.setToolbarState(ToolbarState(toolbarTitle = getString(R.string.toolbar_teamcard_title)))
                }
                NavigateTeamCardForm -> {
                    // The form is given a callback that pops the back stack when it is done.
                    mainFrag.replaceFragment(TeamCardFormFragment.newInstance(getString(R.string.app_name), { supportFragmentManager.popBackStack() }), R.id.fragment_container, false)
                }
                is ShowLoginPrompt -> {
                    LoginPromptDialog.newInstance()
                            .show(supportFragmentManager, "LoginPrompt")
                }
                is ShowLogin -> {
                    ICAuthUi.getLoginUi(this@MainActivity, LoginOption.DIALOG)
                }
                is OpenLink -> {
                    // The event carries a string resource id, which is resolved before the URL is
                    // opened.
                    openUrl(getString(it.url))
                }
                NavigateBack -> {
                    supportFragmentManager.Z0()
                }
            }
        })
    }

    private fun observeStreamState() {
        // A null coverage value hides the stream button. Each audioPlaying value rebinds its click
        // action, and this first read of streamViewModel creates it.
        viewModel.liveCoverage().observeNullable(this, this::handleLiveStreamData)
        viewModel.audioPlaying().observeNonNull(this, this::setLiveStreamButton)
        streamViewModel.getViewState().observeNonNull(this, this::handleStreamViewState)
    }

    private fun observeBottomState() {
        // Despite its name, this applies the whole toolbar state: app bar expansion, bottom bar
        // visibility, and either title text or icon.
        viewModel.toolbarState().observe(this, EventObserver {
            val bar = findViewById<AppBarLayout>(R.id.appBarLayout)
            bar.setExpanded(it.appBarExpanded, true)

            val nav = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            nav.visibility = if (it.bottomNavigationVisible) View.VISIBLE else View.GONE

            // A title wins when both are set. With neither set, the title and icon views keep
            // their current visibility.
            when {
                it.toolbarTitle != null -> {
                    findViewById<ImageView>(R.id.toolBarIcon).visibility = View.GONE
                    findViewById<TextView>(R.id.toolBarTitleTextView).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.toolBarTitleTextView).text = it.toolbarTitle
                }
                it.toolbarIcon != null -> {
                    findViewById<TextView>(R.id.toolBarTitleTextView).visibility = View.GONE
                    // Only visibility changes here; the icon view keeps whatever image it already
                    // has.
                    findViewById<ImageView>(R.id.toolBarIcon).visibility = View.VISIBLE
                }
            }
        })
    }

    private fun observeNavigationEvents() {
        viewModel.showBottomNavigationEvent().observe(this, EventObserver {
            showBottomNavigation()
        })
    }

    private fun observeBackStack() {
        // Runs after every back stack change and checks the fragment returned by A0().
        supportFragmentManager.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener {
            val mainFrag = supportFragmentManager
            val top = mainFrag.A0()
            when (top) {
                is ComponentFragment -> {
                    // The app bar is collapsed and the bottom bar hidden while a bridge component
                    // fragment is shown.
                    findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false)
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView).setVisibleOrGone(false)
                }
                is TicketWalletFragment -> {
                    // The wallet flag is set before the refresh so the refreshed toolbar state can
                    // take it into account.
                    viewModel.setTicketWalletVisible(true)
                    viewModel.refreshToolbarState()
                }
                else -> {
                    // The flag is cleared, and the toolbar refreshed, only when it was set, so
                    // unrelated changes cause no refresh.
                    if (viewModel.isTicketWalletVisible()) {
                        viewModel.setTicketWalletVisible(false)
                        viewModel.refreshToolbarState()
                    }
                }
            }
        })
    }

    override fun setToolbarTitle(title: String) {
        // Only the text changes; whether the title view is shown is still decided by
        // observeBottomState.
        findViewById<TextView>(R.id.toolBarTitleTextView).text = title
    }

    fun injectComponent() {
        (application as? App)?.appComponent?.inject(this)
    }

    private fun createViewModel() {
        // Scoped to this activity, so a recreated activity gets the same view model back.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Builds the standings screen with two chained callbacks. For example, tapping team "t1" in
     * competition "c8" navigates to NavigateTeamFixtures("t1", "c8", onMatchListener, false);
     * tapping a match with feedMatchId 123 there navigates to NavigateMatch("123").
     */
    private fun loadTeamMatches() {
        val onMatchListener: (match: Match) -> Unit = {
            viewModel.navigate(NavigateMatch(it.feedMatchId.toString()))
        }
        val listener: (teamId: String, compId: String) -> Unit = { teamId, compId ->
            viewModel.navigate(NavigateTeamFixtures(teamId, compId, onMatchListener, false))
        }
        viewModel.navigate(NavigateStandings(
                viewModel.standingsCompetitionIds(),
                getString(R.string.opta_team_id),
                getString(R.string.opta_competition_id),
                listener
        ))
    }

    private fun showBottomNavigation() {
        // The app bar is expanded with animation every time, even when the bottom bar is already
        // in place.
        findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true, true)
        // A translationY of zero means the bar is fully in place, so the scroll below is fed only
        // when the bar has moved.
        if (findViewById<BottomNavigationView>(R.id.bottomNavigationView).translationY != 0f) {
            // Feed the hide-on-scroll behaviour an upward scroll so it slides the bottom navigation back in
            ((findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                    .layoutParams as CoordinatorLayout.LayoutParams).behavior as HideBottomViewOnScrollBehavior<View>).onNestedScroll(
                    findViewById(R.id.coordinatorLayout), findViewById(R.id.bottomNavigationView), findViewById(R.id.fragment_container), 0, -1, 0, 0, 0)
        }
    }

    /**
     * Shown when the stream flow reports an entitlement is needed. OK opens the subscription
     * purchase link and closes the dialog, cancel only closes it, and show() returns the dialog
     * already on screen.
     */
    fun showEntitlementDialog(): AlertDialog {
        return AlertDialog.Builder(this).setTitle(R.string.live_entitlement_dialog_title)
                .setMessage(R.string.live_entitlement_dialog_message)
                .setPositiveButton(R.string.live_entitlement_dialog_ok) { dialog, _ ->
                    openUrl(getString(R.string.link_subscription_purchase))
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.live_entitlement_dialog_cancel, DismissClickListener)
                .show()
    }

    private fun setLiveStreamButton(isPlaying: Boolean) {
        // A new listener replaces the old one on each audioPlaying value, so a tap acts on the
        // last value seen: stop when true, offer options when false.
        findViewById<ImageView>(R.id.liveStreamButton).setOnClickListener {
            if (isPlaying) {
                stopLiveStream()
            } else {
                showLiveOptionsDialog()
            }
        }
    }

    private fun handleLiveStreamData(liveStreamCoverageData: StreamLiveCoverageData?) {
        // The button shows if either list has content. For example, audio "a1" with video null
        // shows it, while a null coverage value, or both lists null or empty, hides it.
        val shouldShowButton = !(liveStreamCoverageData?.audio.isNullOrEmpty()) || !(liveStreamCoverageData?.video.isNullOrEmpty())
        findViewById<ImageView>(R.id.liveStreamButton).setVisibleOrGone(shouldShowButton)
    }

    private fun showLiveOptionsDialog() {
        // Options are added video first, then audio, so a tap's index maps straight back into this
        // list.
        val options = ArrayList<String>()

        if (!viewModel.liveCoverage().value.let { it?.video.isNullOrEmpty() }) {
            options.add(getString(R.string.live_dialog_video))
        }

        if (!viewModel.liveCoverage().value.let { it?.audio.isNullOrEmpty() }) {
            options.add(getString(R.string.live_dialog_audio))
        }

        // With no coverage in either list no dialog appears, and the tap does nothing.
        if (options.isNotEmpty()) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.live_dialog_title)
                    .setItems(options.toTypedArray()) { dialog, which ->
                        val selectedOption = options[which]
                        // The picked label is matched against the resource strings. For example,
                        // with only audio present the list is [audio], index 0 picks it, and
                        // getKSession runs with false.
                        if (selectedOption == getString(R.string.live_dialog_video)) {
                            streamViewModel.getKSession(getString(R.string.opta_app_id), viewModel.liveCoverage().value?.video.orEmpty(), true)
                        } else {
                            if (selectedOption == getString(R.string.live_dialog_audio)) {
                                streamViewModel.getKSession(getString(R.string.opta_app_id), viewModel.liveCoverage().value?.audio.orEmpty(), false)
                            }
                        }
                        dialog.dismiss()
                    }
                    .setCancelable(true)
                    .show()
        }
    }

    fun stopLiveStream() {
        // Does nothing unless audioPlaying is true; the service connection is unbound before the
        // service is stopped.
        if (viewModel.audioPlaying().value == true) {
            unbindService(viewModel.audioServiceConnection())
            stopService(Intent(this, StreamAudioService::class.java))
            viewModel.audioPlaying().n(false)
        }
    }

    private fun handleAudioStart(entryId: String, kSession: String) {
        // The stream URL format takes the partner id twice and then the entry id.
        val url = getString(R.string.stream_url,
                getString(R.string.stream_partner_id),
                getString(R.string.stream_partner_id),
                entryId)

        val intent = Intent(this, StreamAudioService::class.java).apply {
            putExtra("audio_id", entryId)
            putExtra("url", url)
            putExtra("live_audio", true)
        }
        // BIND_AUTO_CREATE creates the audio service if it is not running. Because it is bound and
        // not started, its link to this activity lasts until stopLiveStream unbinds it.
        bindService(intent, viewModel.audioServiceConnection(), Context.BIND_AUTO_CREATE)
    }

    private fun handleStreamViewState(state: StreamNewFlowViewState?) {
        // Fields are checked in order: error, subscription required, entitlement required, then
        // media. The first one whose content is returned is acted on, and the method returns
        // without reading the later fields.
        state?.let { s ->
            s.error?.let {
                it.getContentIfNotHandled()?.let { throwable ->
                    Logger.error(throwable)
                    showToast(getString(R.string.vid_stream_generic_error_message))
                    return
                }
            }

            s.subscriptionRequired?.let {
                it.getContentIfNotHandled()?.let {
                    // Unlike the ShowLogin branch in observeEvents, no LoginOption is passed here.
                    ICAuthUi.getLoginUi(this)
                    return
                }
            }

            s.entitlementRequired?.let {
                it.getContentIfNotHandled()?.let { showEntitlementDialog(); return }
            }

            s.streamMedia?.let {
                it.getContentIfNotHandled()?.let {
                    // Video opens StreamVideoActivity with the entry id and live flags, and audio
                    // goes to the bound audio service.
                    if (it.video) {
                        Intent(this@MainActivity, StreamVideoActivity::class.java).apply {
                            putExtra("stream_id", it.entryId)
                            putExtra("live_video", true)
                            putExtra("video_free", false)
                        }.also { startActivity(it) }
                    } else {
                        handleAudioStart(it.entryId, it.kSession)
                    }
                }
            }
        }
    }

    /**
     * Defined as a member extension, so it can only be used inside this activity; an id missing
     * from the menu is ignored.
     */
    fun BottomNavigationView.checkItem(itemId: Int) {
        menu.findItem(itemId)?.isChecked = true
    }

    /**
     * The lint check is suppressed for requestPermissions, which on Activity exists from API 23.
     */
    @SuppressLint("NewApi")
    private fun requestLocationCountry() {
        // The success callback stores the country code. On failure, a missing permission leads to
        // one request and any other error is logged; every other path falls back to
        // DEFAULT_COUNTRY.
        ICLocationManager.getCountryCode(this,
                {
                    viewModel.setCountryCode(it)
                },
                {
                    when (it) {
                        is MainStreamContract.LocationPermissionRequiredException -> {
                            if (locationPermissionDenied) {
                                viewModel.setCountryCode(DEFAULT_COUNTRY)
                            } else {
                                // The answer arrives in onRequestPermissionsResult under
                                // REQUEST_LOCATION_PERMISSION.
                                requestPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION_PERMISSION)
                            }
                        }
                        else -> {
                            Logger.error(it)
                            viewModel.setCountryCode(DEFAULT_COUNTRY)
                        }
                    }
                })
    }

    companion object {
        private const val BUNDLE_FRAG_KEY = "frag"
        /**
         * Matched in onRequestPermissionsResult to pick out the location request.
         */
        private const val REQUEST_LOCATION_PERMISSION = 12344
        /**
         * Used when permission is refused, was refused earlier, or the lookup fails for any other
         * reason.
         */
        private const val DEFAULT_COUNTRY = "GB"
    }

}
