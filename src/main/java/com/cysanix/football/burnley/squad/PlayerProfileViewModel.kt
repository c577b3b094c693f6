/*
 * Backs the player profile screen: it reads an article id and team id from the saved state, loads
 * one combined payload (profile, linked media, stats and tab list) and publishes it as a single
 * ViewState through a StateFlow. Each load goes through toResource with the current state as its
 * starting payload, runs loadDataPayload on the default dispatcher, and is collected in
 * viewModelScope; a new load cancels the one before. The helper methods here (buildTabList,
 * getLinkedMediaItems, loadTeamPlayer, loadPlayerStats) are internal so the payload loader can use
 * them. Screen tracking needs startTracking before endTracking; loads only fill in the player name
 * once tracking has started.
 */
package com.cysanix.football.burnley.squad

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.safeDiv
import com.cysanix.bridge.core.domain.models.buildLinkedIdsParam
import com.cysanix.bridge.core.usecase.LoadArticlesByLinkedIdsUseCase
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.football.burnley.bridge.mappers.MediaItemMapper
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.SimpleStatItem
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.common.ui.usecases.SocialMediaClickedUseCase
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.WebLinkEvent
import com.cysanix.football.burnley.squad.entities.PlayerProfileItem
import com.cysanix.football.burnley.squad.entities.PlayerProfilePlayerDetailsItem
import com.cysanix.football.burnley.squad.entities.PlayerProfileTabItem
import com.cysanix.football.burnley.squad.entities.SquadScreenItem.SquadItem
import com.cysanix.football.burnley.squad.stats.StatsScreenItem
import com.cysanix.football.burnley.squad.stats.addSimpleStat
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.football.core.domain.models.TeamPlayer
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.network2.core.resource.toResource
import com.cysanix.network2.core.resource.transformData
import com.cysanix.tracker2.ICTracker
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Duration
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Hilt-injected view model whose state lives in one StateFlow; click handlers either forward to
 * use cases or send WebLinkEvents through the navigator.
 */
class PlayerProfileViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    savedStateHandle: SavedStateHandle,
    internal val loadBridgeArticleByIdUseCase: LoadBridgeArticleByIdUseCase,
    private val loadArticlesByLinkedIdsUseCase: LoadArticlesByLinkedIdsUseCase,
    private val socialMediaClickedUseCase: SocialMediaClickedUseCase,
    private val mediaItemClickedUseCase: MediaItemClickedUseCase,
    private val dispatchers: CoroutineDispatchers,
    private val navigator: Navigator,
    private val footballDataSource: FootballDataSource,
    @Named("bridgeClientId")
    internal val bridgeClientId: String,
    private val getRemoteConfigTeamsUseCase: GetRemoteConfigTeamsUseCase
) : ViewModel() {

    /**
     * Only loadData writes to this, through update, so the screen sees whole ViewState snapshots.
     */
    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Both ids come from the navigation arguments; if either is missing, requireNotNull throws
     * IllegalArgumentException and the view model is never built.
     */
    internal val bridgeArticleId = requireNotNull(savedStateHandle.get<String>("articleId"))
    /**
     * Besides being the lookup key, this id decides whether loadTeamPlayer tries to load a player
     * at all.
     */
    private val teamId = requireNotNull(savedStateHandle.get<String>("teamId"))

    /**
     * Stays null until startTracking runs, and while it is null the copy in loadData leaves it
     * null.
     */
    internal var trackingData: PlayerProfileScreenTrackingEvent? = null

    /**
     * Holds the running collection so the next loadData can cancel it.
     */
    private var loadJob: Job? = null

    init {
        // The first load keeps the default debounce; only refresh turns it off.
        loadData()
    }

    /**
     * Passes what the state already holds as the starting payload of the resource, then maps every
     * emission back onto the state.
     */
    private fun loadData(debounceLoading: Boolean = true) {
        // Cancels the previous load so an older, slower load cannot overwrite the state after a
        // newer one.
        loadJob?.cancel()
        loadJob = toResource(
            DataPayload(
                playerProfile = _viewState.value.playerProfile?.data,
                linkedMedia = _viewState.value.latestMediaItems,
                stats = _viewState.value.statsItems,
                tabItems = _viewState.value.tabItems
            )
        ) {
            // Building the payload, including the stats lists, runs on the default dispatcher
            // instead of the main thread.
            withContext(dispatchers.default) {
                loadDataPayload(this)
            }
        }
            .debounceLoadingResource(debounceLoading)
            .onEach { model ->
                val data = model.data
                // Writes the display name into the tracking event. trim removes the joining space
                // when one part is missing, e.g. first "Jay" and no last name gives "Jay", and
                // neither part gives an empty string.
                trackingData = trackingData?.copy(
                    "${data?.playerProfile?.heroItem?.firstName.orEmpty()} ${data?.playerProfile?.heroItem?.lastName.orEmpty()}".trim()
                )

                // The profile keeps its Resource wrapper, so its loading or error status reaches
                // the UI, while the other fields are unwrapped and fall back to empty lists when
                // the emission has no data.
                _viewState.update { currentState ->
                    currentState.copy(
                        playerProfile = model.transformData { dataPayload ->
                            dataPayload?.playerProfile
                        },
                        tabItems = data?.tabItems.orEmpty(),
                        latestMediaItems = data?.linkedMedia.orEmpty(),
                        statsItems = data?.stats.orEmpty()
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A user-driven reload, so the loading state is shown right away without the debounce.
     */
    fun refresh() {
        loadData(debounceLoading = false)
    }

    /**
     * Opens the given URL as a web link, with a tracking label that marks the buy-shirt button as
     * its source.
     */
    fun onBuyShirtClick(url: String) {
        navigator.sendNavigationEvent(
            WebLinkEvent(url, "PlayerProfileBuyShirt", null)
        )
    }

    fun onFollowMeClick(socialMedia: SocialMedia) {
        // The "PlayerProfile" label tells the shared use case which screen the click came from.
        socialMediaClickedUseCase.invoke(socialMedia, trackingContentDescription = "PlayerProfile")
    }

    fun onMediaItemClick(mediaItem: MediaItem) {
        // Handling is left to the shared use case, the same way other screens handle media taps.
        mediaItemClickedUseCase.invoke(mediaItem)
    }

    fun openSponsorLink(details: PlayerProfilePlayerDetailsItem) {
        // If the details carry no sponsor URL, the tap does nothing.
        val url = details.sponsorLinkUrl ?: return
        navigator.sendNavigationEvent(WebLinkEvent(url, ""))
    }

    /**
     * Tabs come out in a fixed order and appear only when they have content; e.g. a profile with
     * no stats and three media items gives [Overview, Latest], and a null profile with empty
     * inputs gives an empty list.
     */
    internal fun buildTabList(
        playerProfileItem: PlayerProfileItem?,
        mediaItems: List<MediaItem>?,
        stats: List<StatsScreenItem>
    ): List<PlayerProfileTabItem> = buildList {
        if (playerProfileItem != null) {
            add(PlayerProfileTabItem.Overview)
        }
        if (stats.isNotEmpty()) {
            add(PlayerProfileTabItem.Stats)
        }
        if (!mediaItems.isNullOrEmpty()) {
            add(PlayerProfileTabItem.Latest)
        }
    }

    /**
     * The return inside runCatching leaves the whole function, so a null id gives an empty list
     * without a request. Any exception from loading or mapping is also turned into an empty list.
     */
    internal suspend fun getLinkedMediaItems(optaId: String?): List<MediaItem> = runCatching {
        if (optaId == null) {
            return emptyList()
        }

        // Requests up to 50 articles linked to the player's id, built as a source parameter for
        // the linked-ids query.
        val articles = loadArticlesByLinkedIdsUseCase.invoke(
            bridgeClientId,
            buildLinkedIdsParam(OptaPlayerSourceBuilder(optaId)),
            size = 50
        )

        MediaItemMapper.mapMediaItems(articles)
    }.getOrDefault(emptyList())

    /**
     * Returns null when the id is null or the team id is not "t90". first throws
     * NoSuchElementException when no config team or no player matches, and runCatching turns that
     * into null as well.
     */
    internal suspend fun loadTeamPlayer(optaId: String?): TeamPlayer? = runCatching {
        if (optaId == null || teamId != "t90") {
            return null
        }

        // The remote config entry supplies the competition id that the player list needs.
        val team = getRemoteConfigTeamsUseCase().first { it.id == teamId }

        // Matches the player by comparing the player id to the profile's id.
        footballDataSource.loadTeamPlayers(teamId, team.tableCompId).first { it.playerId == optaId }
    }.getOrNull()

    /**
     * No team player means no stats. Coaching staff and assistant managers get none either,
     * goalkeepers get their own layout, and every other position, including none, gets the
     * outfield layout.
     */
    internal fun loadPlayerStats(teamPlayer: TeamPlayer?, position: SquadItem.Position?): List<StatsScreenItem> {
        if (teamPlayer == null) {
            return emptyList();
        }

        // Goalkeeper sits under the Player type, so it is matched before else; a null position
        // also falls to else.
        val stats = when (position) {
            SquadItem.Position.CoachingStaff,
            SquadItem.Position.AssistantManager -> emptyList()
            SquadItem.Position.Player.Goalkeeper -> buildGoalkeeperStats(teamPlayer)
            else -> buildPlayerStats(teamPlayer)
        }

        // A list holding nothing but dividers counts as no stats
        if (stats.any { it !is StatsScreenItem.Divider }) {
            return stats
        }

        return emptyList()

    }

    /**
     * The outfield layout has General, Attack, Defence, Distribution and Discipline sections, each
     * a heading followed by stats with dividers between them.
     */
    private fun buildPlayerStats(teamPlayer: TeamPlayer): List<StatsScreenItem> = buildList {
        // General
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_general))
        addSimpleStat(teamPlayer.stats?.appearances, R.string.squad_stats_stat_appearances)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.starts, R.string.squad_stats_stat_starts)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.minutesPlayed, R.string.squad_stats_stat_mins_played)

        // Attack
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_attack))
        addSimpleStat(teamPlayer.stats?.goals, R.string.squad_stats_stat_total_goals)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.penaltyGoals, R.string.squad_stats_stat_penalties)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.setPieceGoals, R.string.squad_stats_stat_set_piece_goals)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.headedGoals, R.string.squad_stats_stat_headed_goals)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.shots, R.string.squad_stats_stat_total_shots)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.onTargetShots, R.string.squad_stats_stat_shots_on_target)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.offTargetShots, R.string.squad_stats_stat_shots_off_target)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.goalAssists, R.string.squad_stats_stat_assists)
        add(StatsScreenItem.Divider)
        // Goals divided by shots as a percentage, with a missing value counted as 0.0; e.g. 3
        // goals from 12 shots gives 25.0, and 2 from 3 gives 66.67.
        val conversionRate = ((teamPlayer.stats?.goals?.toDouble() ?: 0.0).safeDiv((teamPlayer.stats?.shots?.toDouble() ?: 0.0))) * 100.0
        // Added directly rather than through addSimpleStat, because the value is a formatted
        // string; roundToInt turns 66.67 into "67%".
        add(
            StatsScreenItem.SimpleStat(
                stat = SimpleStatItem(
                    R.string.squad_stats_stat_conversion_rate,
                    "${conversionRate.roundToInt()}%"
                )
            )
        )

        // Defence
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_defence))
        addSimpleStat(teamPlayer.stats?.tackles, R.string.squad_stats_stat_total_tackles)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.tacklesWon, R.string.squad_stats_stat_successful_tackles)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.tacklesLost, R.string.squad_stats_stat_unsuccessful_tackles)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.interceptions, R.string.squad_stats_stat_interceptions)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.totalClearances, R.string.squad_stats_stat_clearances)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.blocks, R.string.squad_stats_stat_blocks)

        // Distribution
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_distribution))
        addSimpleStat(teamPlayer.stats?.passes, R.string.squad_stats_stat_total_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.passesSuccessful, R.string.squad_stats_stat_successful_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.passesUnsuccessful, R.string.squad_stats_stat_unsuccessful_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.throughBalls, R.string.squad_stats_stat_through_balls)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.longPassesSuccessful, R.string.squad_stats_stat_successful_long_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.longPassesUnsuccessful, R.string.squad_stats_stat_unsuccessful_long_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.attemptedAssists, R.string.squad_stats_stat_key_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.touchesInOppositionBox, R.string.squad_stats_stat_touches_opposition)

        // Discipline
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_discipline))
        addSimpleStat(teamPlayer.stats?.totalFoulsWon, R.string.squad_stats_stat_fouls)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.totalFoulsConceded, R.string.squad_stats_stat_fouls_conceded)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.yellowCards, R.string.squad_stats_stat_yellow_cards)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.totalRedCards, R.string.squad_stats_stat_red_cards)
    }

    /**
     * The goalkeeper layout has the same General and Discipline sections, a goalkeeping section in
     * place of Attack and Defence, and a Distribution section without through balls or touches in
     * the opposition box.
     */
    private fun buildGoalkeeperStats(teamPlayer: TeamPlayer): List<StatsScreenItem> = buildList {
        // General
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_general))
        addSimpleStat(teamPlayer.stats?.appearances, R.string.squad_stats_stat_appearances)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.starts, R.string.squad_stats_stat_starts)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.minutesPlayed, R.string.squad_stats_stat_mins_played)

        // Goal Keeping
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_goalkeeping))
        addSimpleStat(teamPlayer.stats?.goalKeeperSaves, R.string.squad_stats_stat_saves)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.goalKeeperCatches, R.string.squad_stats_stat_catches)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.goalKeeperPunches, R.string.squad_stats_stat_punches)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.goalKeeperCleanSheets, R.string.squad_stats_stat_clean_sheets)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.penaltiesFaced, R.string.squad_stats_stat_penalties_faced)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.penaltySaves, R.string.squad_stats_stat_penalties_saved)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.penaltyGoalsConceded, R.string.squad_stats_stat_penalties_not_saved)
        add(StatsScreenItem.Divider)

        // Distribution
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_distribution))
        addSimpleStat(teamPlayer.stats?.passes, R.string.squad_stats_stat_total_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.passesSuccessful, R.string.squad_stats_stat_successful_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.passesUnsuccessful, R.string.squad_stats_stat_unsuccessful_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.longPassesSuccessful, R.string.squad_stats_stat_successful_long_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.longPassesUnsuccessful, R.string.squad_stats_stat_unsuccessful_long_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.attemptedAssists, R.string.squad_stats_stat_key_passes)

        // Discipline
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_discipline))
        addSimpleStat(teamPlayer.stats?.totalFoulsWon, R.string.squad_stats_stat_fouls)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.totalFoulsConceded, R.string.squad_stats_stat_fouls_conceded)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.yellowCards, R.string.squad_stats_stat_yellow_cards)
        add(StatsScreenItem.Divider)
        addSimpleStat(teamPlayer.stats?.totalRedCards, R.string.squad_stats_stat_red_cards)
    }

    fun startTracking() {
        // Starts a fresh event with no name and zero duration; calling it again drops any earlier
        // event that was not yet sent.
        trackingData = PlayerProfileScreenTrackingEvent(null, Duration.ZERO)
    }

    fun endTracking() {
        // Sends nothing if startTracking never ran. The event is not cleared after sending, so a
        // second call without startTracking sends it again.
        trackingData?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated())
        }
    }

    /**
     * playerProfile is null before the first emission, which is different from a Resource that is
     * loading.
     */
    data class ViewState(
        val playerProfile: Resource<PlayerProfileItem>? = null,
        val tabItems: List<PlayerProfileTabItem> = emptyList(),
        val latestMediaItems: List<MediaItem> = emptyList(),
        val statsItems: List<StatsScreenItem> = emptyList()
    )

    /**
     * The single result of one load, which loadData splits across the ViewState fields.
     */
    internal data class DataPayload(
        val playerProfile: PlayerProfileItem?,
        val linkedMedia: List<MediaItem>,
        val stats: List<StatsScreenItem>,
        val tabItems: List<PlayerProfileTabItem>
    )
}
