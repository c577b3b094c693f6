/*
 * Backs the match centre screen by merging a polled match, a content block, notification tags and
 * live stream state into one observable ViewState. loadData combines these four sources, and each
 * combined emission runs a chain of suspend loads (commentary, lineup, broadcaster, ticket,
 * highlight, stats, latest items), builds a Payload and copies it into _viewState. shouldPoll is
 * shared state: the polling trigger reads it, each emission recomputes it, and pausePolling and
 * resumePolling write it. The tracking fields are filled by startTracking and read back by
 * endTracking for the same tab.
 */
package com.cysanix.football.burnley.matchcentre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.indexOfFirstOrNull
import com.belralin.icutils.utils.isToday
import com.belralin.icutils.utils.pollingFlow
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.LinkedIdsParam
import com.cysanix.bridge.core.domain.models.buildLinkedIdsParam
import com.cysanix.bridge.core.usecase.LoadArticlesByLinkedIdsUseCase
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.bridge.core.usecase.LoadPollBlocksByLinkedIdsUseCase
import com.cysanix.football.burnley.bridge.entities.BridgeItem
import com.cysanix.football.burnley.bridge.mappers.BridgeCCBItemsMapper
import com.cysanix.football.burnley.bridge.mappers.MediaItemMapper
import com.cysanix.football.burnley.broadcasters.domain.Broadcaster
import com.cysanix.football.burnley.broadcasters.domain.BroadcastersDataSource
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase
import com.cysanix.football.burnley.live.OnLiveItemClickedUseCase
import com.cysanix.football.burnley.matchcentre.entities.CommentaryItem
import com.cysanix.football.burnley.matchcentre.entities.LatestItem
import com.cysanix.football.burnley.matchcentre.entities.LineupItem
import com.cysanix.football.burnley.matchcentre.entities.MatchCentreTabItem
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderItem
import com.cysanix.football.burnley.matchcentre.entities.StatsItem
import com.cysanix.football.burnley.matchcentre.mappers.CommentaryItemMapper
import com.cysanix.football.burnley.matchcentre.mappers.LineupItemMapper
import com.cysanix.football.burnley.matchcentre.mappers.StatsItemMapper
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.WebLinkEvent
import com.cysanix.football.burnley.push.usecases.SetFixtureNotificationsUseCase
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.football.core.domain.models.Match
import com.cysanix.football.core.domain.models.MatchCommentary
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.toResource
import com.cysanix.network2.core.resource.transformData
import com.cysanix.notification.tags.core.common.FixtureInfo
import com.cysanix.notification.tags.core.common.checkIfFixturesAreEnabled
import com.cysanix.notification.tags.core.data.TagsMediator
import com.cysanix.notification.tags.core.domain.models.Tag
import com.cysanix.tracker2.ICTracker
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlayLiveStream

import java.time.Duration
import java.time.LocalDate

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MatchCentreViewModel @Inject constructor(
    private val navigator: Navigator,
    private val loadArticlesByLinkedIdsUseCase: LoadArticlesByLinkedIdsUseCase,
    private val loadPollBlocksByLinkedIdsUseCase: LoadPollBlocksByLinkedIdsUseCase,
    private val loadBridgeArticleByIdUseCase: LoadBridgeArticleByIdUseCase,
    private val mediaItemClickedUseCase: MediaItemClickedUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    internal val footballDataSource: FootballDataSource,
    private val tagsMediator: TagsMediator,
    private val onLiveItemClickedUseCase: OnLiveItemClickedUseCase,
    private val streamPlayLiveContentHelper: StreamPlayLiveContentHelper,
    private val fanscoreAuthProvider: FanscoreAuthProvider,
    private val setFixtureNotificationsUseCase: SetFixtureNotificationsUseCase,
    private val bridgeDataSource: BridgeDataSource,
    @Named("bridgeClientId")
    private val bridgeClientId: String,
    private val broadcastersDataSource: BroadcastersDataSource,
    private val getPulseIdsFromOptaTeamIdUseCase: GetPulseIdsFromOptaTeamIdUseCase,
) : ViewModel() {

    /**
     * Each field stays null until startTracking runs for its tab, so endTracking sends nothing for
     * a tab that was never started; endTracking does not clear a field afterwards.
     */
    internal var commentaryTrackingData: MatchCentreCommentaryScreenTrackingEvent? = null
    internal var latestTrackingData: MatchCentreLatestScreenTrackingEvent? = null
    internal var lineupTrackingData: MatchCentreLineupScreenTrackingEvent? = null
    internal var statsTrackingData: MatchCentreStatsScreenTrackingEvent? = null

    /**
     * The header keeps its Resource wrapper so its loading and error status reach the UI, while
     * every other field is plain and falls back to empty or null.
     */
    data class ViewState(
        val tabs: List<MatchCentreTabItem> = listOf(),
        val matchItem: Resource<MatchHeaderItem>? = null,
        val latestItems: List<LatestItem> = listOf(),
        val commentaryItem: CommentaryItem? = null,
        val lineupItem: LineupItem? = null,
        val statsItem: StatsItem? = null,
        val landingTabIndex: Int = 0,
    )

    // data class to store 'raw' data items
    data class Payload(
        val tabs: List<MatchCentreTabItem>,
        val matchHeader: MatchHeaderItem? = null,
        val latestItems: List<LatestItem>,
        val commentaryItem: CommentaryItem? = null,
        val lineupItem: LineupItem? = null,
        val statsItem: StatsItem? = null,
        val landingTab: Int?,
    )

    private val _viewState = MutableStateFlow(ViewState())
    /**
     * Holds the collection started by loadData so that a later call can cancel it before starting
     * a new one.
     */
    private var loadDataJob: Job? = null
    val viewState = _viewState.asStateFlow()
    /**
     * Read by the polling trigger built in getMatch, and written by loadData on every emission, by
     * pausePolling and by resumePolling.
     */
    private var shouldPoll = true

    private fun loadData(
        matchId: String,
        landingTabItem: MatchCentreTabItem,
    ) {
        // Without this cancel, a second loadData would leave two collections writing to _viewState
        // in an unpredictable order.
        loadDataJob?.cancel()
        // combine emits only after all four sources have emitted once, then again whenever any of
        // them emits. The first flow emits a single value, so that content block is reused for
        // every later recomputation. Each recomputation first resets shouldPoll: it becomes true
        // only for a non-null match whose date is today, so a past match stops the poller after
        // its first emission.
        loadDataJob = combine(
            flow {
                emit(getPCB(matchId))
            },
            getMatch(matchId),
            tagsMediator.getTags(),
            streamPlayLiveContentHelper.liveStreamState,
        ) { pcb, match, tags, fanscoreLiveStreamState ->
            shouldPoll = match != null && match.date?.isToday() == true
            val notificationEnabled = getNotificationsEnabled(match, tags)
            // toLong throws for a non-numeric id, and that is caught here too, so commentary
            // becomes null rather than failing the whole emission.
            val commentary = try {
                footballDataSource.loadMatchCommentary(matchId.toLong())
            } catch (e: Throwable) {
                null
            }
            val commentaryItem = getCommentary(match, commentary, pcb)
            // With no match there is no lineup, and the Lineup tab is later left out because
            // shouldShowLineups is false.
            val lineupItem: LineupItem? =
                match?.let {
                    LineupItemMapper.map(
                        listOf(it.homeTeam, it.awayTeam),
                        pcb
                    )
                }

            val broadcaster = match?.let { loadBroadcaster(it) }
            // Unlike the commentary and broadcaster loads, the ticket and highlight loads are not
            // wrapped in try here, so an exception from either leaves the transform and propagates
            // through the combined flow.
            val ticket = getTicketUrl(matchId)?.buyTicketUrl

            val highLightItem = loadHighlightArticle(matchId)

            // toIntOrNull yields null for a non-numeric id, and getLiveItem then compares stream
            // fixture ids against the text "null".
            val liveFixtureItem =
                getLiveItem(fanscoreLiveStreamState.liveStreams, matchId.toIntOrNull())

            val matchHeaderItem = getMatchHeader(
                match,
                ticket,
                notificationEnabled,
                liveFixtureItem,
                highLightItem,
                broadcaster?.name,
            )

            val statsItem = getStats(match, pcb)

            val latestItems = loadLatest(matchId, pcb)
            val tabs = getTabs(latestItems, match, commentaryItem)
            val preSelectedTab: (MatchCentreTabItem) -> Boolean = { it == landingTabItem }
            // Gives null when the requested tab was not built. For example, if tabs are [Lineup,
            // Stats] and the landing tab is Latest, the result is null and the state stores index
            // 0, while a landing tab of Stats gives 1.
            val landingTab = tabs.indexOfFirstOrNull(preSelectedTab)
            Payload(
                tabs,
                matchHeaderItem,
                latestItems,
                commentaryItem,
                lineupItem,
                statsItem,
                landingTab
            )
        }.toResource()
            .onEach { data ->
                val payload = data.data

                // When the Resource carries no data, the copy falls back to empty tabs and latest
                // items, null sections and landing index 0. The header is instead derived from the
                // whole Resource via MatchHeaderSelector, so it keeps that Resource's status.
                _viewState.update {
                    it.copy(
                        tabs = payload?.tabs ?: emptyList(),
                        matchItem =
                        data.transformData(MatchHeaderSelector),
                        latestItems = payload?.latestItems ?: emptyList(),
                        landingTabIndex = payload?.landingTab ?: 0,
                        commentaryItem = payload?.commentaryItem,
                        lineupItem = payload?.lineupItem,
                        statsItem = payload?.statsItem,
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The lambda reads shouldPoll each time it is invoked, so writes from pausePolling or from
     * loadData take effect without rebuilding this flow.
     */
    private fun getMatch(matchId: String): Flow<Match?> {
        val pollingFlow = pollingFlow(
            POLLING_FREQUENCY,
            0
        ) {
            shouldPoll
        }
        return MatchFlow(pollingFlow, this, matchId)
    }

    /**
     * The mapping runs on the default dispatcher. A null match gives a null header, which loadData
     * passes into the Payload as is.
     */
    internal suspend fun getMatchHeader(
        match: Match?,
        ticketUrl: String?,
        notificationEnabled: Boolean,
        liveItemId: String?,
        highLightItem: MediaItem?,
        broadcaster: String?,
    ): MatchHeaderItem? = withContext(coroutineDispatchers.default) {
        match?.toMatchHeaderItem(
            ticketUrl = ticketUrl,
            highlightItem = highLightItem,
            notificationsEnabled = notificationEnabled,
            heroImageLive = liveItemId,
            broadcaster = broadcaster,
        )
    }

    /**
     * Any exception from the mapper becomes null, and shouldShowCommentary is false for null, so a
     * mapping failure simply hides the Commentary tab.
     */
    private fun getCommentary(
        match: Match?,
        matchCommentary: MatchCommentary?,
        pcb: ContentBlock?,
    ): CommentaryItem? {
        return try {
            CommentaryItemMapper.map(
                matchCommentary,
                match,
                pcb
            )
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Picks the first stream that both matches the fixture and reports itself live, then returns
     * the entry id of its first media item. For match id 12345, only a live stream whose
     * optaFixtureId is "12345" qualifies, and a stream without media gives null.
     */
    private fun getLiveItem(
        liveStreams: List<StreamPlayLiveStream>,
        matchId: Int?,
    ): String? {
        return liveStreams.firstOrNull {
            it.optaFixtureId == matchId.toString() && it.isLive()
        }?.media?.firstOrNull()?.entryId
    }

    /**
     * Returns true only when the tag check maps this match's id to true. A null match, a missing
     * entry or a false value all give false.
     */
    internal fun getNotificationsEnabled(
        match: Match?,
        tags: List<Tag>,
    ): Boolean {
        if (match != null) {
            val matchTagsState = tags.checkIfFixturesAreEnabled(
                listOf(
                    FixtureInfo(
                        match.matchId.toString(),
                        match.homeTeam.id,
                        match.awayTeam.id
                    )
                )
            )
            if (matchTagsState.filterValues { it }[match.matchId.toString()] == true) {
                return true
            }
        }
        return false
    }

    /**
     * Asks for PCBs in the match centre category linked to this match, with no limit, and keeps
     * only the first. Any failure gives null, which the lineup, stats and commentary mappers then
     * receive.
     */
    private suspend fun getPCB(matchId: String): ContentBlock? {
        return try {
            val token = getToken()
            val articles = bridgeDataSource.getPCBs(
                clientId = bridgeClientId,
                category = BridgeData.MATCH_CENTRE_PCB_CATEGORY,
                linkedIds = getLinkedIdParam(matchId),
                authToken = token,
                limit = null,
            )
            articles.firstOrNull()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Tabs always come out in the order Latest, Lineup, Commentary, Stats, each only when its data
     * exists. For example, no latest items, players on both sides, no commentary and stats on both
     * sides give [Lineup, Stats].
     */
    private fun getTabs(
        latest: List<LatestItem>,
        match: Match?,
        commentaryItem: CommentaryItem?,
    ): List<MatchCentreTabItem> {
        return buildList<MatchCentreTabItem> {
            if (latest.isNotEmpty()) {
                add(MatchCentreTabItem.Latest)
            }
            if (match.shouldShowLineups()) {
                add(MatchCentreTabItem.Lineup)
            }
            if (commentaryItem.shouldShowCommentary()) {
                add(MatchCentreTabItem.Commentary)
            }
            if (match.shouldShowStats()) {
                add(MatchCentreTabItem.Stats)
            }
        }
    }

    /**
     * Polls come before articles, and the articles are reversed before mapping. Both loads share
     * one try, so a failure in the poll request also drops articles that had already loaded,
     * giving an empty list and no Latest tab.
     */
    private suspend fun loadLatest(
        matchId: String,
        pcb: ContentBlock?,
    ): List<LatestItem> {
        return withContext(coroutineDispatchers.default) {
            try {
                val feed = loadArticlesByLinkedIdsUseCase(
                    clientId = bridgeClientId,
                    linkedIds = getLinkedIdParam(matchId),
                    categoryId = BridgeData.MATCH_CENTRE_CATEGORY,
                ).let { articles ->
                    MediaItemMapper.mapMediaItems(articles.reversed()).map { LatestItem.Media(it) }
                }

                val polls = loadPollBlocksByLinkedIdsUseCase(
                    bridgeClientId,
                    BridgePollType.MANUAL_SPONSORED,
                    getLinkedIdParam(matchId),
                )

                val latest = polls
                    .map { LatestItem.Poll(it) }
                latest + feed
            } catch (e: Throwable) {
                listOf<LatestItem>()
            }
        }
    }

    /**
     * Requests only page 0 with size 1 in the highlight category, so at most one article is
     * mapped.
     */
    private suspend fun loadHighlightArticle(matchId: String): MediaItem? {
        val token = getToken()
        val articles = bridgeDataSource.getCmsArticles(
            clientId = bridgeClientId,
            authToken = token,
            linkedIds = getLinkedIdParam(matchId),
            articleIds = null,
            categoryId = BridgeData.MATCH_CENTRE_HIGHLIGHT_CATEGORY,
            tags = null,
            excludedTags = null,
            language = ICBridge.defaultLanguage,
            fallbackLanguages = ICBridge.fallbackLanguages,
            singlePage = true,
            page = 0,
            size = 1,
            fields = null,
        )

        return articles.firstOrNull()?.let {
            MediaItemMapper.mapMediaItem(it)
        }
    }

    /**
     * A failed token lookup becomes null, so requests that use the token are still made, with a
     * null token.
     */
    private suspend fun getToken(): String? = try {
        fanscoreAuthProvider.getAuthOrAnonToken()
    } catch (e: Throwable) {
        null
    }

    /**
     * Loads one fixed tickets article for every match, maps its content blocks and returns the
     * first ticket item whose matchId equals this id as text, or null if there is none.
     */
    private suspend fun getTicketUrl(matchId: String): BridgeItem.MatchTicketItem? {
        val ticketsArticle = loadBridgeArticleByIdUseCase(
            BridgeData.MATCH_TICKETS_ARTICLE_ID,
            bridgeClientId
        )

        val ticketList = BridgeCCBItemsMapper.mapContentBlocks(ticketsArticle)

        return ticketList
            .filterIsInstance<BridgeItem.MatchTicketItem>()
            .find {
                it.matchId == matchId
            }
    }

    /**
     * With a null match both teams are passed as null, and the mapper decides what that means.
     */
    private fun getStats(
        match: Match?,
        pcb: ContentBlock?,
    ): StatsItem? {
        return StatsItemMapper.map(match?.homeTeam, match?.awayTeam, pcb)
    }

    /**
     * Looks up ids for the home team and falls back to the away team when the home lookup gives
     * null. The kickoff date falls back to today when the match has no date. Any exception,
     * including one from first(), is caught and gives null.
     */
    internal suspend fun loadBroadcaster(match: Match): Broadcaster? {
        return try {
            val homeTeam = getPulseIdsFromOptaTeamIdUseCase.invoke(match.homeTeam.id)
                ?: getPulseIdsFromOptaTeamIdUseCase.invoke(match.awayTeam.id)
            // Neither team resolved, so there is nothing to query the broadcaster source with.
            if (homeTeam == null) return null

            broadcastersDataSource.getBroadcastersForFixture(
                optaMatchId = match.matchId,
                pulseTeamId = homeTeam.teamId,
                pulseCompId = homeTeam.compId,
                kickoffDate = match.date?.toLocalDate() ?: LocalDate.now(),
            ).first()
        } catch (e: Throwable) {
            null
        }
    }

    private fun getLinkedIdParam(matchId: String): LinkedIdsParam {
        return buildLinkedIdsParam(LinkedIdsParamAction(matchId))
    }

    fun onMediaItemClicked(mediaItem: MediaItem) {
        mediaItemClickedUseCase(mediaItem)
    }

    /**
     * Sends the opposite of the header's current flag. The header itself changes only when the
     * tags flow in loadData emits again and getNotificationsEnabled is recomputed.
     */
    fun toggleFixtureNotifications(match: MatchHeaderItem) {
        viewModelScope.launch {
            setFixtureNotificationsUseCase(
                matchId = match.id.toString(),
                homeTeamName = match.homeTeam.name,
                awayTeamName = match.awayTeam.name,
                startDateTime = match.dateTime,
                notificationsEnabled = !match.notificationsEnabled,
            )
        }
    }

    /**
     * A null url does nothing and returns null.
     */
    fun navigateToBuyTicket(url: String?) = url
        ?.let {
            navigator.sendNavigationEvent(WebLinkEvent(it, ""))
        }

    /**
     * A null id does nothing and returns null.
     */
    fun navigateToLive(liveItemId: String?) = liveItemId
        ?.let { onLiveItemClickedUseCase(it) }

    /**
     * A null id does nothing; otherwise the id is wrapped in an article event and sent to the
     * navigator.
     */
    fun navigateToHighlights(id: String?) = id
        ?.let { BridgeArticleEvent(it) }
        ?.let { navigator.sendNavigationEvent(it) }

    /**
     * Setting the flag before loadData lets the new poller run at once. loadData then cancels the
     * previous collection and reloads everything, and its first emission recomputes shouldPoll
     * from the match date.
     */
    fun resumePolling(matchId: String, landingTab: MatchCentreTabItem) {
        shouldPoll = true
        loadData(matchId, landingTab)
    }

    /**
     * Each call replaces that tab's stored event with a fresh one whose duration is zero,
     * discarding any earlier event that was not sent.
     */
    fun startTracking(matchCentreTabItem: MatchCentreTabItem) {
        when (matchCentreTabItem) {
            MatchCentreTabItem.Commentary -> commentaryTrackingData = MatchCentreCommentaryScreenTrackingEvent(Duration.ZERO)
            MatchCentreTabItem.Latest -> latestTrackingData = MatchCentreLatestScreenTrackingEvent(Duration.ZERO)
            MatchCentreTabItem.Lineup -> lineupTrackingData = MatchCentreLineupScreenTrackingEvent(Duration.ZERO)
            MatchCentreTabItem.Stats -> statsTrackingData = MatchCentreStatsScreenTrackingEvent(Duration.ZERO)
        }
    }

    /**
     * Sends the result of withDurationCalculated for the stored event of that tab, or nothing if
     * startTracking never ran for it.
     */
    fun endTracking(matchCentreTabItem: MatchCentreTabItem) {
        val tracking: TrackingEvent.Screen? = when (matchCentreTabItem) {
            MatchCentreTabItem.Commentary -> commentaryTrackingData
            MatchCentreTabItem.Latest -> latestTrackingData
            MatchCentreTabItem.Lineup -> lineupTrackingData
            MatchCentreTabItem.Stats -> statsTrackingData
        }

        tracking?.let { ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated()) }
    }

    /**
     * Only flips the flag; the loadData collection keeps running, so tag and live stream emissions
     * still rebuild the state.
     */
    fun pausePolling() {
        shouldPoll = false
    }

    /**
     * Lineups need a non-empty player list on both teams; a null match or a null list counts as
     * not shown.
     */
    private fun Match?.shouldShowLineups(): Boolean =
        this?.homeTeam?.players?.isNotEmpty() == true &&
            this?.awayTeam?.players?.isNotEmpty() == true

    /**
     * Stats need non-null stats on both teams.
     */
    private fun Match?.shouldShowStats(): Boolean =
        this?.homeTeam?.stats != null &&
            this?.awayTeam?.stats != null

    /**
     * Either a non-empty full commentary or non-empty key events is enough to show the tab.
     */
    private fun CommentaryItem?.shouldShowCommentary(): Boolean =
        this?.fullCommentary?.isNotEmpty() == true ||
            this?.keyEvents?.isNotEmpty() == true

    companion object {
        /**
         * Passed as the first argument of pollingFlow in getMatch, together with 0.
         */
        private const val POLLING_FREQUENCY = 30
    }
}
