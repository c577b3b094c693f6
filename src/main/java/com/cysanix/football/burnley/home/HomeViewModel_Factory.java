/*
 * Assembles HomeViewModel from eighteen dependencies, each held as a Provider. The constructor and
 * create() only store the providers, so building the factory touches none of the dependencies.
 * Nothing is resolved until get(), which asks every provider for a value and forwards the results,
 * in a fixed order, to newInstance. newInstance then calls the HomeViewModel constructor. Each
 * get() produces a new view model, and the factory keeps no reference to the view models it
 * creates.
 */
package com.cysanix.football.burnley.home;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase;
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase;
import com.cysanix.burnley.football.profile.GetLoginStatusUseCase;
import com.cysanix.football.burnley.broadcasters.domain.BroadcastersDataSource;
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase;
import com.cysanix.football.burnley.common.ui.usecases.SocialMediaClickedUseCase;
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase;
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase;
import com.cysanix.football.burnley.live.GetLiveStreamsWithPlaybackStateUseCase;
import com.cysanix.football.burnley.live.OnLiveItemClickedUseCase;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.football.burnley.push.usecases.SetFixtureNotificationsUseCase;
import com.cysanix.football.burnley.ticketing.usecase.GetMatchTicketsUseCase;
import com.cysanix.football.core.domain.FootballDataSource;
import com.cysanix.notification.tags.core.data.TagsMediator;
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The eighteen fields are set once in the constructor and never reassigned, and each matches one
   * newInstance parameter in the same order. This first field is the only provider of a plain
   * String, passed to HomeViewModel as bridgeClientId.
   */
  private final Provider<String> bridgeClientIdProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<FootballDataSource> footballDataSourceProvider;

  private final Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider;

  /**
   * The name mentions the bridge feed, but the type is LoadFeedArticlesUseCase; the value fills
   * the loadBridgeFeedArticlesUseCase parameter of newInstance.
   */
  private final Provider<LoadFeedArticlesUseCase> loadBridgeFeedArticlesUseCaseProvider;

  private final Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider;

  private final Provider<OnLiveItemClickedUseCase> onLiveItemClickedUseCaseProvider;

  private final Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider;

  private final Provider<SocialMediaClickedUseCase> socialMediaClickedUseCaseProvider;

  private final Provider<GetLoginStatusUseCase> getLoginStatusUseCaseProvider;

  private final Provider<SetFixtureNotificationsUseCase> setFixtureNotificationsUseCaseProvider;

  private final Provider<TagsMediator> tagsMediatorProvider;

  private final Provider<GetMatchTicketsUseCase> getMatchTicketsUseCaseProvider;

  private final Provider<BroadcastersDataSource> broadcastersDataSourceProvider;

  private final Provider<GetPulseIdsFromOptaTeamIdUseCase> getPulseIdsFromOptaTeamIdUseCaseProvider;

  private final Provider<GetLiveStreamsWithPlaybackStateUseCase> getLiveStreamsWithPlaybackStateUseCaseProvider;

  /**
   * Only stores the providers and makes no null check, so a null provider fails later, with
   * NullPointerException, when get() calls it.
   */
  public HomeViewModel_Factory(Provider<String> bridgeClientIdProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider,
      Provider<LoadFeedArticlesUseCase> loadBridgeFeedArticlesUseCaseProvider,
      Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider,
      Provider<OnLiveItemClickedUseCase> onLiveItemClickedUseCaseProvider,
      Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider,
      Provider<SocialMediaClickedUseCase> socialMediaClickedUseCaseProvider,
      Provider<GetLoginStatusUseCase> getLoginStatusUseCaseProvider,
      Provider<SetFixtureNotificationsUseCase> setFixtureNotificationsUseCaseProvider,
      Provider<TagsMediator> tagsMediatorProvider,
      Provider<GetMatchTicketsUseCase> getMatchTicketsUseCaseProvider,
      Provider<BroadcastersDataSource> broadcastersDataSourceProvider,
      Provider<GetPulseIdsFromOptaTeamIdUseCase> getPulseIdsFromOptaTeamIdUseCaseProvider,
      Provider<GetLiveStreamsWithPlaybackStateUseCase> getLiveStreamsWithPlaybackStateUseCaseProvider) {
    this.bridgeClientIdProvider = bridgeClientIdProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.footballDataSourceProvider = footballDataSourceProvider;
    this.loadBridgeArticleByIdUseCaseProvider = loadBridgeArticleByIdUseCaseProvider;
    this.loadBridgeFeedArticlesUseCaseProvider = loadBridgeFeedArticlesUseCaseProvider;
    this.getRemoteConfigTeamsUseCaseProvider = getRemoteConfigTeamsUseCaseProvider;
    this.onLiveItemClickedUseCaseProvider = onLiveItemClickedUseCaseProvider;
    this.streamPlayLiveContentHelperProvider = streamPlayLiveContentHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.mediaItemClickedUseCaseProvider = mediaItemClickedUseCaseProvider;
    this.socialMediaClickedUseCaseProvider = socialMediaClickedUseCaseProvider;
    this.getLoginStatusUseCaseProvider = getLoginStatusUseCaseProvider;
    this.setFixtureNotificationsUseCaseProvider = setFixtureNotificationsUseCaseProvider;
    this.tagsMediatorProvider = tagsMediatorProvider;
    this.getMatchTicketsUseCaseProvider = getMatchTicketsUseCaseProvider;
    this.broadcastersDataSourceProvider = broadcastersDataSourceProvider;
    this.getPulseIdsFromOptaTeamIdUseCaseProvider = getPulseIdsFromOptaTeamIdUseCaseProvider;
    this.getLiveStreamsWithPlaybackStateUseCaseProvider = getLiveStreamsWithPlaybackStateUseCaseProvider;
  }

  /**
   * Because this class implements Factory, the component can use it as a Provider<HomeViewModel>
   * and call it whenever a view model is needed.
   */
  @Override
  public HomeViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in this order. If one
    // throws, the providers after it are never called and no HomeViewModel is built. For example,
    // if navigatorProvider, the ninth, throws, the first eight have already been resolved and the
    // last nine are skipped. Every call resolves all providers again, so each new view model gets
    // whatever the providers yield at that moment, whether shared or fresh.
    return newInstance(bridgeClientIdProvider.get(), dispatchersProvider.get(), footballDataSourceProvider.get(), loadBridgeArticleByIdUseCaseProvider.get(), loadBridgeFeedArticlesUseCaseProvider.get(), getRemoteConfigTeamsUseCaseProvider.get(), onLiveItemClickedUseCaseProvider.get(), streamPlayLiveContentHelperProvider.get(), navigatorProvider.get(), mediaItemClickedUseCaseProvider.get(), socialMediaClickedUseCaseProvider.get(), getLoginStatusUseCaseProvider.get(), setFixtureNotificationsUseCaseProvider.get(), tagsMediatorProvider.get(), getMatchTicketsUseCaseProvider.get(), broadcastersDataSourceProvider.get(), getPulseIdsFromOptaTeamIdUseCaseProvider.get(), getLiveStreamsWithPlaybackStateUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameters in the same order; it returns
   * a new factory on every call rather than a shared one.
   */
  public static HomeViewModel_Factory create(Provider<String> bridgeClientIdProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider,
      Provider<LoadFeedArticlesUseCase> loadBridgeFeedArticlesUseCaseProvider,
      Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider,
      Provider<OnLiveItemClickedUseCase> onLiveItemClickedUseCaseProvider,
      Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider,
      Provider<SocialMediaClickedUseCase> socialMediaClickedUseCaseProvider,
      Provider<GetLoginStatusUseCase> getLoginStatusUseCaseProvider,
      Provider<SetFixtureNotificationsUseCase> setFixtureNotificationsUseCaseProvider,
      Provider<TagsMediator> tagsMediatorProvider,
      Provider<GetMatchTicketsUseCase> getMatchTicketsUseCaseProvider,
      Provider<BroadcastersDataSource> broadcastersDataSourceProvider,
      Provider<GetPulseIdsFromOptaTeamIdUseCase> getPulseIdsFromOptaTeamIdUseCaseProvider,
      Provider<GetLiveStreamsWithPlaybackStateUseCase> getLiveStreamsWithPlaybackStateUseCaseProvider) {
    // Passes the providers by position. A new dependency has to be added to the fields, the
    // constructor, this call, get() and newInstance in the same slot, or the positions drift
    // apart.
    return new HomeViewModel_Factory(bridgeClientIdProvider, dispatchersProvider, footballDataSourceProvider, loadBridgeArticleByIdUseCaseProvider, loadBridgeFeedArticlesUseCaseProvider, getRemoteConfigTeamsUseCaseProvider, onLiveItemClickedUseCaseProvider, streamPlayLiveContentHelperProvider, navigatorProvider, mediaItemClickedUseCaseProvider, socialMediaClickedUseCaseProvider, getLoginStatusUseCaseProvider, setFixtureNotificationsUseCaseProvider, tagsMediatorProvider, getMatchTicketsUseCaseProvider, broadcastersDataSourceProvider, getPulseIdsFromOptaTeamIdUseCaseProvider, getLiveStreamsWithPlaybackStateUseCaseProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build HomeViewModel directly, without
   * providers. Values are passed by position, so the order must match the HomeViewModel
   * constructor.
   */
  public static HomeViewModel newInstance(String bridgeClientId, CoroutineDispatchers dispatchers,
      FootballDataSource footballDataSource,
      LoadBridgeArticleByIdUseCase loadBridgeArticleByIdUseCase,
      LoadFeedArticlesUseCase loadBridgeFeedArticlesUseCase,
      GetRemoteConfigTeamsUseCase getRemoteConfigTeamsUseCase,
      OnLiveItemClickedUseCase onLiveItemClickedUseCase,
      StreamPlayLiveContentHelper streamPlayLiveContentHelper, Navigator navigator,
      MediaItemClickedUseCase mediaItemClickedUseCase,
      SocialMediaClickedUseCase socialMediaClickedUseCase,
      GetLoginStatusUseCase getLoginStatusUseCase,
      SetFixtureNotificationsUseCase setFixtureNotificationsUseCase, TagsMediator tagsMediator,
      GetMatchTicketsUseCase getMatchTicketsUseCase,
      BroadcastersDataSource broadcastersDataSource,
      GetPulseIdsFromOptaTeamIdUseCase getPulseIdsFromOptaTeamIdUseCase,
      GetLiveStreamsWithPlaybackStateUseCase getLiveStreamsWithPlaybackStateUseCase) {
    // Passes every value through unchanged; this method does no checks of its own on the
    // dependencies.
    return new HomeViewModel(bridgeClientId, dispatchers, footballDataSource, loadBridgeArticleByIdUseCase, loadBridgeFeedArticlesUseCase, getRemoteConfigTeamsUseCase, onLiveItemClickedUseCase, streamPlayLiveContentHelper, navigator, mediaItemClickedUseCase, socialMediaClickedUseCase, getLoginStatusUseCase, setFixtureNotificationsUseCase, tagsMediator, getMatchTicketsUseCase, broadcastersDataSource, getPulseIdsFromOptaTeamIdUseCase, getLiveStreamsWithPlaybackStateUseCase);
  }
}
