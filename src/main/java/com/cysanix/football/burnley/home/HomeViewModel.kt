/*
 * Builds the home screen state: a content article lists which sections to show and in what order,
 * each section loads in parallel, and placeholder sections are then filled from live streams,
 * login status, polled current matches and match tickets. loadData combines these four sources
 * into one DataPayload, wraps it as a loading resource and writes it into the single ViewState
 * flow the screen observes; calling it again cancels the previous pipeline. Match loading keeps
 * polling while any shown match is on today, and shouldPollMatches is the state shared between the
 * polling predicate and combineMatches. The other public methods turn taps into navigator events
 * or use-case calls, and startTracking must run before endTracking for a screen-time event to be
 * sent.
 */
package com.cysanix.football.burnley.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.StringResourceItem
import com.belralin.icutils.utils.isToday
import com.belralin.icutils.utils.pollingFlow
import com.belralin.icutils.utils.replace
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase
import com.cysanix.burnley.football.profile.GetLoginStatusUseCase
import com.cysanix.burnley.football.profile.LoginStatus
import com.cysanix.football.burnley.bridge.entities.BridgeItem
import com.cysanix.football.burnley.bridge.mappers.BridgeCCBItemsMapper
import com.cysanix.football.burnley.bridge.mappers.MediaItemMapper
import com.cysanix.football.burnley.bridge.models.BridgeHomeFeature
import com.cysanix.football.burnley.broadcasters.domain.Broadcaster
import com.cysanix.football.burnley.broadcasters.domain.BroadcastersDataSource
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.R as CommonUiR
import com.cysanix.football.burnley.common.ui.entities.MatchCardItem
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.common.ui.usecases.SocialMediaClickedUseCase
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase
import com.cysanix.football.burnley.home.entities.HomeItem
import com.cysanix.football.burnley.home.entities.HomeMatchCardItem
import com.cysanix.football.burnley.home.entities.HomeWelcomeItem
import com.cysanix.football.burnley.home.mappers.HomeMatchCardItemMapper
import com.cysanix.football.burnley.live.GetLiveStreamsWithPlaybackStateUseCase
import com.cysanix.football.burnley.live.OnLiveItemClickedUseCase
import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.live.utils.toStringsMap
import com.cysanix.football.burnley.navigation.HomeNavigationEvent
import com.cysanix.football.burnley.navigation.LoginEvent
import com.cysanix.football.burnley.navigation.MatchCentreNavigationEvent
import com.cysanix.football.burnley.navigation.MatchesNavigationEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.NewsNavigationEvent
import com.cysanix.football.burnley.navigation.NoNotificationPermissionsEvent
import com.cysanix.football.burnley.navigation.SettingsNavigationEvent
import com.cysanix.football.burnley.navigation.TicketsDetailScreenEvent
import com.cysanix.football.burnley.navigation.TicketsListScreenEvent
import com.cysanix.football.burnley.navigation.TransferTicketScreenEvent
import com.cysanix.football.burnley.navigation.VideosNavigationEvent
import com.cysanix.football.burnley.navigation.WebLinkEvent
import com.cysanix.football.burnley.push.usecases.SetFixtureNotificationsUseCase
import com.cysanix.football.burnley.ticketing.usecase.GetMatchTicketsUseCase
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.football.core.domain.models.Match
import com.cysanix.football.ui.standings.mappers.StandingsItemMapper
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.network2.core.resource.isComplete
import com.cysanix.network2.core.resource.toResource
import com.cysanix.network2.core.resource.transformData
import com.cysanix.notification.tags.core.data.TagsMediator
import com.cysanix.notification.tags.core.domain.models.Tag
import com.cysanix.ticketing.ui.entities.TicketEventItem
import com.cysanix.ticketing.ui.entities.TicketTransferInfoItem
import com.cysanix.tracker2.ICTracker
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Named

/**
 * Created by dependency injection, and the init block starts loading at once, so the first
 * ViewState update can arrive before the screen subscribes; viewState is a StateFlow, so a late
 * collector still gets the latest value.
 */
class HomeViewModel @Inject constructor(
    @Named("bridgeClientId") private val bridgeClientId: String,
    private val dispatchers: CoroutineDispatchers,
    private val footballDataSource: FootballDataSource,
    private val loadBridgeArticleByIdUseCase: LoadBridgeArticleByIdUseCase,
    private val loadBridgeFeedArticlesUseCase: LoadFeedArticlesUseCase,
    private val getRemoteConfigTeamsUseCase: GetRemoteConfigTeamsUseCase,
    private val onLiveItemClickedUseCase: OnLiveItemClickedUseCase,
    private val streamPlayLiveContentHelper: StreamPlayLiveContentHelper,
    private val navigator: Navigator,
    private val mediaItemClickedUseCase: MediaItemClickedUseCase,
    private val socialMediaClickedUseCase: SocialMediaClickedUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val setFixtureNotificationsUseCase: SetFixtureNotificationsUseCase,
    private val tagsMediator: TagsMediator,
    private val getMatchTicketsUseCase: GetMatchTicketsUseCase,
    private val broadcastersDataSource: BroadcastersDataSource,
    private val getPulseIdsFromOptaTeamIdUseCase: GetPulseIdsFromOptaTeamIdUseCase,
    private val getLiveStreamsWithPlaybackStateUseCase: GetLiveStreamsWithPlaybackStateUseCase
) : ViewModel() {

    /**
     * items stays null until the first resource arrives, initialLoad stays true until a resource
     * reports complete, and loginStatus starts as Unknown, which onProfileClick treats the same as
     * logged out.
     */
    data class ViewState(
        val items: Resource<List<HomeItem>>? = null,
        val loginStatus: LoginStatus = LoginStatus.Unknown,
        val initialLoad: Boolean = true,
    )


    /**
     * One emission of the combined pipeline: the filled section list plus the login status it was
     * built with, so both reach ViewState in the same update.
     */
    data class DataPayload(
        val homeItems: List<HomeItem>,
        val loginStatus: LoginStatus
    )

    private val _viewState = MutableStateFlow(ViewState())

    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Current match of one team for the carousel; broadcaster is null when no pulse ids matched or
     * the lookup failed, and teamName is the label chosen in loadMatches.
     */
    data class DataMatchesPayload(
        val match: Match,
        val broadcaster: Broadcaster?,
        val teamName: StringResourceItem
    )

    /**
     * Set by startTracking and read by endTracking; while it is null, endTracking sends nothing.
     */
    internal var trackingData: HomeScreenTrackingEvent? = null
    /**
     * Written by combineMatches after each match emission and read by the polling predicate in
     * loadMatchesFlow; it starts true so the predicate passes before any match has been seen.
     */
    internal var shouldPollMatches: Boolean = true
    /**
     * Holds the running pipeline so a later loadData can cancel it; without that, two pipelines
     * would both write to _viewState.
     */
    private var loadJob: Job? = null

    init {
        loadData()
    }

    /**
     * isRefreshing marks a pull-to-refresh: it turns off the shimmer debounce and makes the match
     * polling predicate pass until the first match list is built, even when polling is off.
     */
    fun loadData(isRefreshing: Boolean = false) {
        // The list now on screen seeds the resource, so a reload keeps showing the old sections
        // instead of an empty list; null items give an empty list.
        val currentData = _viewState.value.items?.data ?: listOf()
        val dataPayload = DataPayload(currentData, _viewState.value.loginStatus)
        loadJob?.cancel()
        // combine waits for all four sources to emit once before building a payload, then rebuilds
        // on any later emission; the section list emits only once, while live streams, login
        // status and matches can keep emitting.
        loadJob = combine(
            flow { emit(loadHomeScreenItems()) },
            getLiveStreamsWithPlaybackStateUseCase(),
            getLoginStatusUseCase(),
            loadMatchesFlow(isRefreshing)
        ) { homeItems, liveItems, loginStatus, matches ->
            val tickets = loadTickets(matches)
            // Tickets are looked up again on every emission because they depend on the current
            // match list. Example: sections [Welcome.Empty, MatchesCarousel.Empty, block] with two
            // match cards and no tickets become [filled welcome, MatchesCarousel.Matches with two
            // cards, the same block].
            DataPayload(
                combineHomeItems(
                    homeItems,
                    liveItems,
                    loginStatus,
                    matches,
                    tickets
                ),
                loginStatus
            )
        }.toResource(dataPayload)
            .debounceLoadingResource(
                // Show the shimmer if we're not doing a pull-to-refresh
                !isRefreshing
            )
            .onEach {
                // loginStatus falls back to Unknown while the resource carries no data, and
                // initialLoad turns false once the resource is complete.
                _viewState.update { viewState ->
                    viewState.copy(
                        items = it.transformData { data -> data?.homeItems },
                        loginStatus = it.data?.loginStatus ?: LoginStatus.Unknown,
                        initialLoad = !it.isComplete
                    )
                }
            }.launchIn(viewModelScope)
    }

    fun onSocialMediaClick(socialMedia: SocialMedia) {
        // The second argument is the source label for this click, fixed to the footer.
        socialMediaClickedUseCase(socialMedia, "footer")
    }

    fun onShopItemClick(url: String) {
        // Opens the shop URL as a web link with fixed title and source labels.
        navigator.sendNavigationEvent(
            WebLinkEvent(
                url,
                "Shop",
                "home"
            )
        )
    }

    fun onWelcomeSignUpClick() {
        navigator.sendNavigationEvent(LoginEvent)
    }

    fun onMediaItemClick(mediaItem: MediaItem) {
        mediaItemClickedUseCase(mediaItem)
    }

    fun onNewsViewAllClick() {
        navigator.sendNavigationEvent(
            NewsNavigationEvent
        )
    }

    fun onVideoViewAllClick() {
        navigator.sendNavigationEvent(
            VideosNavigationEvent
        )
    }

    fun onStandingsTableButtonClick() {
        // Opens the matches screen for the first team on its table tab.
        navigator.sendNavigationEvent(
            MatchesNavigationEvent(
                FIRST_TEAM_ID,
                MatchesNavigationEvent.Tab.TABLE
            )
        )
    }

    fun onLiveItemClick(liveItem: LiveItem) {
        onLiveItemClickedUseCase(liveItem)
    }

    fun onProfileClick() {
        // Only LoggedIn leads to settings; Unknown and every other status send the user to login.
        navigator.sendNavigationEvent(
            when (viewState.value.loginStatus) {
                is LoginStatus.LoggedIn -> SettingsNavigationEvent
                else -> LoginEvent
            }
        )
    }

    fun onMatchCentreClicked(matchId: String) {
        navigator.sendNavigationEvent(
            MatchCentreNavigationEvent(
                matchId
            )
        )
    }

    fun onBuyTicketClicked(url: String?) {
        // A null URL makes the tap do nothing.
        if (url != null) {
            navigator.sendNavigationEvent(
                WebLinkEvent(
                    url,
                    "Buy Tickets"
                )
            )
        }
    }

    fun onLiveIdClicked(liveId: String?) {
        // A null live id is ignored; otherwise the id overload of the live click use case handles
        // it.
        if (liveId != null) {
            onLiveItemClickedUseCase(liveId)
        }
    }

    fun onNotificationBellClicked(matchCardItem: MatchCardItem) {
        // Sends the opposite of the card's current notificationsEnabled, so each tap toggles
        // fixture alerts; it runs in viewModelScope and is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            setFixtureNotificationsUseCase(
                matchCardItem.id,
                matchCardItem.homeTeam.name,
                matchCardItem.awayTeam.name,
                matchCardItem.startDateTime,
                !matchCardItem.notificationsEnabled
            )
        }
    }

    fun noNotificationPermissions() {
        navigator.sendNavigationEvent(
            NoNotificationPermissionsEvent
        )
    }

    // First need to load the home screen items
    private suspend fun loadHomeScreenItems(): List<HomeItem> = withContext(dispatchers.default) {
        // The home config article's content blocks decide which sections exist and in what order.
        val contentBlock = loadBridgeArticleByIdUseCase(
            BridgeData.HOME_CONFIG_ARTICLE_ID,
            bridgeClientId
        )
        // Each feature becomes an async job started inside withContext, so all section loads run
        // concurrently and awaitAll returns them in content-block order. NONE, ticket and shop
        // items map to null and are dropped before awaiting, while loaders that return null on
        // failure are dropped by filterNotNull. Example: blocks [Welcome, News, None, Block] give
        // three jobs and, if the news feed fails, the list [Welcome.Empty, BridgeBlock].
        BridgeCCBItemsMapper.mapContentBlocks(
            contentBlock
        ).mapNotNull { bridgeItem ->
            when (bridgeItem) {
                is BridgeItem.Feature -> when (bridgeItem.feature) {
                    // Placeholder filled with match cards in combineHomeItems; it stays Empty when
                    // no match loaded.
                    BridgeHomeFeature.MATCH_CAROUSEL -> async { HomeItem.MatchesCarousel.Empty }

                    // Placeholder filled by combineHomeItems only when a ticket event was found.
                    BridgeHomeFeature.TICKET_WIDGET -> async { HomeItem.TicketWidget.Empty }

                    BridgeHomeFeature.FEATURED_ARTICLE -> async { loadFeaturedArticle() }
                    BridgeHomeFeature.STANDINGS_TABLE -> async { loadStandingsTable() }

                    BridgeHomeFeature.NEWS_CAROUSEL -> async { loadNewsCarousel() }
                    BridgeHomeFeature.VIDEO_CAROUSEL -> async { loadVideoCarousel() }

                    // Carries no loaded data.
                    BridgeHomeFeature.FOLLOW_US -> async { HomeItem.SocialMediaLinks }
                    // Loads a second article whose shop blocks fill this section.
                    BridgeHomeFeature.SHOP_CAROUSEL -> async { loadShopItems() }

                    BridgeHomeFeature.WELCOME_MESSAGE -> async { HomeItem.WelcomeMessage.Empty }

                    // Filled with live streams only when there are any.
                    BridgeHomeFeature.LIVE_CAROUSEL -> async { HomeItem.LiveCarousel.Empty }
                    BridgeHomeFeature.NONE -> null
                }

                // These are handled separately
                is BridgeItem.MatchTicketItem -> null
                is BridgeItem.ShopItem -> null

                is BridgeItem.Block -> async { HomeItem.BridgeBlock(bridgeItem.block) }
            }
        }.awaitAll().filterNotNull()
    }

    /**
     * Fills the placeholders from loadHomeScreenItems with the latest live streams, login status,
     * match cards and tickets.
     */
    private fun combineHomeItems(
        homeItems: List<HomeItem>,
        liveItems: List<LiveItem>,
        loginStatus: LoginStatus,
        matches: List<HomeMatchCardItem>,
        tickets: TicketEventItem?,
    ): List<HomeItem> {
        // With no sections there is nothing to fill, so the empty list goes out as is.
        if (homeItems.isEmpty()) return homeItems
        return homeItems
            .replace(
                replaceWith = HomeItem.WelcomeMessage.Item(
                    HomeWelcomeItem(
                        loginStatus.firstName,
                        loginStatus is LoginStatus.LoggedIn,
                    ),
                )
            ) {
                // The welcome section is rebuilt on every pass, logged in or not, with the first
                // name from the login status; the other three are filled only when their data is
                // present, so an empty live list, no matches or null tickets leave that section as
                // its Empty placeholder.
                it is HomeItem.WelcomeMessage
            }
            .let { newHomeItems ->
                if (liveItems.isNotEmpty()) newHomeItems.replace(
                    replaceWith = HomeItem.LiveCarousel.Items(liveItems),
                    matchFor = { it is HomeItem.LiveCarousel },
                ) else newHomeItems
            }
            .let { newHomeItems ->
                if (matches.isNotEmpty()) newHomeItems.replace(
                    replaceWith = HomeItem.MatchesCarousel.Matches(matches),
                    matchFor = { it is HomeItem.MatchesCarousel },
                ) else newHomeItems
            }
            .let { newHomeItems ->
                if (tickets != null) newHomeItems.replace(
                    replaceWith = HomeItem.TicketWidget.Tickets(tickets),
                    matchFor = { it is HomeItem.TicketWidget },
                ) else newHomeItems
            }
    }

    /**
     * Asks the news feed for one article and wraps the first mapped item; an empty feed or any
     * thrown error gives null, which drops the section.
     */
    internal suspend fun loadFeaturedArticle(): HomeItem.FeaturedArticle? {
        return try {
            loadBridgeFeedArticlesUseCase(
                BridgeData.HOME_NEWS_FEED_ID,
                limit = 1
            )
                .let {
                    MediaItemMapper.mapMediaItems(it)
                        .firstOrNull()
                }?.let {
                    HomeItem.FeaturedArticle(it)
                }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Picks the first card whose home or away team is the first team; loadMatches lists the men's
     * team first, so that is the men's card whenever it loaded. Only the first emission of the
     * tickets flow is used, and no such match or any error gives null.
     */
    private suspend fun loadTickets(matches: List<HomeMatchCardItem>): TicketEventItem? =
        try {
            matches.firstOrNull {
                (it.matchCardItem.homeTeam.id == FIRST_TEAM_ID) || (it.matchCardItem.awayTeam.id == FIRST_TEAM_ID)
            }?.let { burnleyMatch ->
                getMatchTicketsUseCase(
                    burnleyMatch.matchCardItem.id,
                    burnleyMatch.matchCardItem.startDateTime,
                ).first()
            }
        } catch (e: Throwable) {
            null
        }

    /**
     * Builds a three-row mini table around the first team; it returns null when remote config has
     * no entry for that team or when any step throws.
     */
    internal suspend fun loadStandingsTable(): HomeItem.StandingsTables? {
        return try {
            val tableTeam = getRemoteConfigTeamsUseCase()
                .firstOrNull { team ->
                    team.id == FIRST_TEAM_ID
                } ?: return null

            // Load all teams in the table and pick the team id from the list
            val standingsTable = footballDataSource.loadTable(tableTeam.tableCompId)
            // Only the first group is used; an empty group list throws and ends in null.
            val teams = standingsTable.groups.first().teams
            val currentTeamIndex = teams.indexOfFirst { it.teamId == FIRST_TEAM_ID }
            // Example with 20 teams: index 0 takes rows 0 to 2, index 19 takes rows 17 to 19, and
            // index 7 takes rows 6 to 8, so the team sits in the middle except at either end.
            val teamIds = when (currentTeamIndex) {
                0 -> teams.take(3)
                teams.size - 1 -> teams.takeLast(3)
                else -> teams.slice(currentTeamIndex - 1..currentTeamIndex + 1)
            }
            // Form is loaded only for those rows' teams in the same competition, with max = 5
            // passed through.
            val standingTeams = footballDataSource.loadTeamsForm(
                teamIds.map { it.teamId },
                listOf(tableTeam.tableCompId),
                max = 5
            )
            // The mapper joins the table rows with their form, and the first team is marked for
            // highlighting.
            HomeItem.StandingsTables(
                data = StandingsItemMapper.map(teamIds, standingTeams),
                highlightedTeamId = FIRST_TEAM_ID
            )
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Loads up to CAROUSEL_SIZE articles from the same feed id that loadFeaturedArticle reads; any
     * error gives null and drops the section.
     */
    internal suspend fun loadNewsCarousel(): HomeItem.NewsCarousel? = try {
        loadBridgeFeedArticlesUseCase(
            BridgeData.HOME_NEWS_FEED_ID,
            limit = CAROUSEL_SIZE
        )
            .let { MediaItemMapper.mapMediaItems(it) }
            .let {
                HomeItem.NewsCarousel(
                    R.string.home_news_carousel_title,
                    it
                )
            }
    } catch (e: Throwable) {
        null
    }

    /**
     * Same steps as the news carousel but on the video feed id.
     */
    internal suspend fun loadVideoCarousel(): HomeItem.VideoCarousel? = try {
        loadBridgeFeedArticlesUseCase(
            BridgeData.HOME_VIDEO_FEED_ID,
            limit = CAROUSEL_SIZE
        )
            .let { MediaItemMapper.mapMediaItems(it) }
            .let {
                HomeItem.VideoCarousel(
                    R.string.home_video_carousel_title,
                    it
                )
            }
    } catch (e: Throwable) {
        null
    }

    /**
     * Keeps only shop items from the shop article, each copied into a ShopItem; any error gives
     * null.
     */
    internal suspend fun loadShopItems(): HomeItem.Shop? = try {
        loadBridgeArticleByIdUseCase(BridgeData.SHOP_CCB_ARTICLE_ID, bridgeClientId)
            .let {
                BridgeCCBItemsMapper.mapContentBlocks(it)
            }
            .filterIsInstance<BridgeItem.ShopItem>()
            .map {
                HomeItem.Shop.ShopItem(
                    it.imageUrl,
                    it.buttonUrl,
                    it.currentPrice,
                    it.previousPrice,
                    it.name,
                    it.category
                )
            }
            .let { shopItems ->
                HomeItem.Shop(
                    buildMap {
                        // The All key holds every item, then groupBy adds one list per category,
                        // so each item appears under All and under its own category.
                        put("All", shopItems)
                        putAll(shopItems.groupBy { it.category })
                    },
                    buildList<TabItem> {
                        // Tabs line up with the map keys: All first, then each category once in
                        // the order first seen; categories Kits, Kits, Gifts give tabs All, Kits,
                        // Gifts.
                        add(TabItem.TitleRes(R.string.home_shop_all_tab_title))
                        addAll(
                            shopItems.map { it.category }
                                .distinct()
                                .map { TabItem.Title(it) }
                        )
                    }
                )
            }
    } catch (e: Throwable) {
        null
    }

    /**
     * Emits one map from match id to buy-ticket URL, read from the match tickets article on the
     * default dispatcher.
     */
    private fun loadMatchTicketLinksFlow(): Flow<Map<String, String>> = flow {
        loadBridgeArticleByIdUseCase(
            BridgeData.MATCH_TICKETS_ARTICLE_ID,
            bridgeClientId
        )
            .let {
                BridgeCCBItemsMapper.mapContentBlocks(it)
            }
            .filterIsInstance<BridgeItem.MatchTicketItem>()
            .let {
                // toMap keeps the last URL when two items share a matchId; an item without a URL
                // gives no entry.
                emit(it.mapNotNull { item -> item.buyTicketUrl?.let { url -> item.matchId to url } }.toMap())
            }
    }.flowOn(dispatchers.default)


    /**
     * Rebuilds the match cards whenever the ticket links, notification tags, match poll or live
     * stream state emit.
     */
    private fun loadMatchesFlow(forceRefresh: Boolean): Flow<List<HomeMatchCardItem>> {
        // Mutable copy captured by both lambdas below: it lets a forced refresh pass the polling
        // predicate, and it is cleared after the first combined list is built.
        var shouldForceRefresh = forceRefresh
        val matchesFlow = pollingFlow(
            POLLING_FREQUENCY,
            0
        ) {
            // Both values are read each time pollingFlow calls this predicate, not when the flow
            // is built.
            shouldPollMatches || shouldForceRefresh
        }
            .map { loadMatches() }
            .flowOn(dispatchers.default)
        // combine waits for one value from each source, so no cards appear until the ticket links,
        // tags, first poll and live stream state have all arrived.
        return combine(
            loadMatchTicketLinksFlow(),
            tagsMediator.getTags(),
            matchesFlow,
            streamPlayLiveContentHelper.liveStreamState
        ) { buyTicketLinks, tags, matches, liveStreams ->
            combineMatches(
                shouldForceRefresh,
                buyTicketLinks,
                tags,
                matches,
                liveStreams
            ).also { shouldForceRefresh = false }
        }
    }

    /**
     * Builds one card per loaded team, in the fixed team order; teams whose load failed are left
     * out. Polling goes on while any of these matches is played today.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun combineMatches(
        forceRefresh: Boolean,
        buyTicketLinks: Map<String, String>,
        tags: List<Tag>,
        matches: List<DataMatchesPayload?>,
        liveStreams: StreamPlayLiveContentHelper.LiveStreamState,
    ): List<HomeMatchCardItem> {
        // A team whose load failed or that has no current match is null here and gets no card.
        val loadedMatches = matches.filterNotNull()
        // A match with no date counts as not today; if no match is today, the predicate sees false
        // at its next check unless a forced refresh is pending.
        shouldPollMatches = loadedMatches.any { it.match.date?.isToday() == true }
        return loadedMatches.map { payload ->
            HomeMatchCardItemMapper.map(
                payload.teamName,
                payload.match,
                buyTicketLinks,
                tags,
                liveStreams.toStringsMap(),
                payload.broadcaster
            )
        }
    }

    /**
     * Starts four concurrent loads and returns them in a fixed order, men, women, U21 and U18,
     * with null in the place of any that failed.
     */
    internal suspend fun loadMatches(): List<DataMatchesPayload?> = withContext(dispatchers.default) {
        listOf(
            async { loadCurrentMatch(FIRST_TEAM_ID, CommonUiR.string.team_name_men) },
            async { loadCurrentMatch(WOMEN_TEAM_ID, CommonUiR.string.team_name_women) },
            async { loadCurrentMatch(U21_TEAM_ID, CommonUiR.string.team_name_u21) },
            async { loadCurrentMatch(U18_TEAM_ID, CommonUiR.string.team_name_u18) }
        ).awaitAll()
    }

    /**
     * Only matches with status fixture or live count; a team with neither, or any thrown error,
     * gives null. The broadcaster lookup runs inside the same IO context before the payload is
     * built.
     */
    internal suspend fun loadCurrentMatch(teamId: String, teamNameRes: Int): DataMatchesPayload? =
        try {
            withContext(dispatchers.io) {
                footballDataSource.loadCurrentMatch(
                    teamId,
                    statuses = listOf(
                        "fixture", "live"
                    )
                )?.let { newMatch ->
                    DataMatchesPayload(
                        newMatch,
                        loadBroadcaster(newMatch),
                        StringResourceItem(teamNameRes)
                    )
                }
            }
        } catch (e: Throwable) {
            null
        }

    /**
     * Looks up pulse ids for the home team first and falls back to the away team; with neither, or
     * on any error, there is no broadcaster. A match without a date uses today as the kickoff
     * date, and only the first emission of the broadcasters flow is taken.
     */
    private suspend fun loadBroadcaster(match: Match): Broadcaster? {
        return try {
            (getPulseIdsFromOptaTeamIdUseCase(match.homeTeam.id)
                ?: getPulseIdsFromOptaTeamIdUseCase(match.awayTeam.id))?.let { ids ->
                broadcastersDataSource.getBroadcastersForFixture(
                    match.matchId,
                    ids.teamId,
                    ids.compId,
                    kickoffDate = match.date?.toLocalDate() ?: LocalDate.now()
                ).first()
            }
        } catch (e: Throwable) {
            null
        }
    }

    fun startTracking() {
        // Each call starts a new event with a zero duration, replacing any earlier one.
        trackingData = HomeScreenTrackingEvent(
            duration = Duration.ZERO
        )
    }

    fun endTracking() {
        trackingData?.let {
            // The event goes through withDurationCalculated before it is sent to the shared
            // tracking bus.
            ICTracker.trackingEventBus.sendTrackingEvent(
                it.withDurationCalculated()
            )
        }
    }

    fun navigateToTicket(
        ticketEvent: TicketEventItem,
        ticket: TicketTransferInfoItem
    ) {
        // Passes the ids of all tickets for the event and lands on the chosen one.
        navigator.sendNavigationEvent(
            TicketsDetailScreenEvent(
                eventId = ticketEvent.eventId,
                sourceSystem = ticketEvent.sourceSystem,
                ticketIds = ticketEvent.tickets.map { it.id },
                landingTicketId = ticket.id,
            )
        )
    }

    fun navigateToTickets() {
        navigator.sendNavigationEvent(TicketsListScreenEvent(HomeNavigationEvent))
    }

    fun navigateToAllMatches() {
        // Opens the matches screen for the first team on its fixtures tab.
        navigator.sendNavigationEvent(
            MatchesNavigationEvent(
                FIRST_TEAM_ID,
                MatchesNavigationEvent.Tab.FIXTURES,
            )
        )
    }

    fun navigateToTransferTickets(
        eventId: String,
        sourceSystem: String,
        selectedTicketId: String,
    ) {
        // Opens the transfer screen with the chosen ticket already selected.
        navigator.sendNavigationEvent(
            TransferTicketScreenEvent(
                eventId = eventId,
                sourceSystem = sourceSystem,
                preSelectedTicketId = selectedTicketId,
            )
        )
    }

    companion object {
        /**
         * Article limit for the news and video carousels.
         */
        private const val CAROUSEL_SIZE = 12
        /**
         * Interval for the match poll, passed to pollingFlow along with 0 as its second argument.
         */
        private const val POLLING_FREQUENCY: Int = 30

        /** Opta ids of the four teams whose current match the carousel shows. */
        private const val FIRST_TEAM_ID = "t90"
        private const val WOMEN_TEAM_ID = "t13771"
        private const val U21_TEAM_ID = "t19587"
        private const val U18_TEAM_ID = "t7601"
    }
}
