/*
 * Builds MatchCentreViewModel objects from sixteen dependencies that are held as providers. The
 * constructor and create() only store the providers, and nothing is resolved until get(). get()
 * calls each provider's get() once and passes the results to newInstance() in the constructor's
 * parameter order. Each get() therefore yields a new view model and may receive fresh dependency
 * instances, depending on how each provider behaves. Callers that already hold every dependency
 * can call newInstance() directly and skip the providers.
 */
package com.cysanix.football.burnley.matchcentre;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.bridge.core.domain.BridgeDataSource;
import com.cysanix.bridge.core.usecase.LoadArticlesByLinkedIdsUseCase;
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase;
import com.cysanix.bridge.core.usecase.LoadPollBlocksByLinkedIdsUseCase;
import com.cysanix.football.burnley.broadcasters.domain.BroadcastersDataSource;
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase;
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase;
import com.cysanix.football.burnley.live.OnLiveItemClickedUseCase;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.football.burnley.push.usecases.SetFixtureNotificationsUseCase;
import com.cysanix.football.core.domain.FootballDataSource;
import com.cysanix.fs2.auth.FanscoreAuthProvider;
import com.cysanix.notification.tags.core.data.TagsMediator;
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchCentreViewModel_Factory implements Factory<MatchCentreViewModel> {
  /**
   * Each field holds an unresolved provider, which defers creating the use cases and data sources
   * until a view model is actually requested.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LoadArticlesByLinkedIdsUseCase> loadArticlesByLinkedIdsUseCaseProvider;

  private final Provider<LoadPollBlocksByLinkedIdsUseCase> loadPollBlocksByLinkedIdsUseCaseProvider;

  private final Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider;

  private final Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<FootballDataSource> footballDataSourceProvider;

  private final Provider<TagsMediator> tagsMediatorProvider;

  private final Provider<OnLiveItemClickedUseCase> onLiveItemClickedUseCaseProvider;

  private final Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider;

  /**
   * Unlike its neighbours, this field's name has no extra Provider suffix. It is a Provider of
   * FanscoreAuthProvider, while the newInstance() parameter with the same name is the resolved
   * FanscoreAuthProvider itself.
   */
  private final Provider<FanscoreAuthProvider> fanscoreAuthProvider;

  private final Provider<SetFixtureNotificationsUseCase> setFixtureNotificationsUseCaseProvider;

  private final Provider<BridgeDataSource> bridgeDataSourceProvider;

  /**
   * This is the only plain String dependency, and it reaches newInstance() as the fourteenth
   * argument. No other dependency is a String, so passing it in the wrong slot would not
   * type-check.
   */
  private final Provider<String> bridgeClientIdProvider;

  private final Provider<BroadcastersDataSource> broadcastersDataSourceProvider;

  private final Provider<GetPulseIdsFromOptaTeamIdUseCase> getPulseIdsFromOptaTeamIdUseCaseProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider only
   * fails later, when get() dereferences it.
   */
  public MatchCentreViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<LoadArticlesByLinkedIdsUseCase> loadArticlesByLinkedIdsUseCaseProvider,
      Provider<LoadPollBlocksByLinkedIdsUseCase> loadPollBlocksByLinkedIdsUseCaseProvider,
      Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<TagsMediator> tagsMediatorProvider,
      Provider<OnLiveItemClickedUseCase> onLiveItemClickedUseCaseProvider,
      Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider,
      Provider<FanscoreAuthProvider> fanscoreAuthProvider,
      Provider<SetFixtureNotificationsUseCase> setFixtureNotificationsUseCaseProvider,
      Provider<BridgeDataSource> bridgeDataSourceProvider,
      Provider<String> bridgeClientIdProvider,
      Provider<BroadcastersDataSource> broadcastersDataSourceProvider,
      Provider<GetPulseIdsFromOptaTeamIdUseCase> getPulseIdsFromOptaTeamIdUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.loadArticlesByLinkedIdsUseCaseProvider = loadArticlesByLinkedIdsUseCaseProvider;
    this.loadPollBlocksByLinkedIdsUseCaseProvider = loadPollBlocksByLinkedIdsUseCaseProvider;
    this.loadBridgeArticleByIdUseCaseProvider = loadBridgeArticleByIdUseCaseProvider;
    this.mediaItemClickedUseCaseProvider = mediaItemClickedUseCaseProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.footballDataSourceProvider = footballDataSourceProvider;
    this.tagsMediatorProvider = tagsMediatorProvider;
    this.onLiveItemClickedUseCaseProvider = onLiveItemClickedUseCaseProvider;
    this.streamPlayLiveContentHelperProvider = streamPlayLiveContentHelperProvider;
    this.fanscoreAuthProvider = fanscoreAuthProvider;
    this.setFixtureNotificationsUseCaseProvider = setFixtureNotificationsUseCaseProvider;
    this.bridgeDataSourceProvider = bridgeDataSourceProvider;
    this.bridgeClientIdProvider = bridgeClientIdProvider;
    this.broadcastersDataSourceProvider = broadcastersDataSourceProvider;
    this.getPulseIdsFromOptaTeamIdUseCaseProvider = getPulseIdsFromOptaTeamIdUseCaseProvider;
  }

  /**
   * Factory is itself a javax.inject.Provider, so this factory can be supplied wherever a Provider
   * of MatchCentreViewModel is expected.
   */
  @Override
  public MatchCentreViewModel get() {
    // Resolves the providers left to right in a single expression, so any side effects of their
    // get() calls happen in this order. If a provider throws, the build stops and no view model is
    // returned.
    return newInstance(navigatorProvider.get(), loadArticlesByLinkedIdsUseCaseProvider.get(), loadPollBlocksByLinkedIdsUseCaseProvider.get(), loadBridgeArticleByIdUseCaseProvider.get(), mediaItemClickedUseCaseProvider.get(), coroutineDispatchersProvider.get(), footballDataSourceProvider.get(), tagsMediatorProvider.get(), onLiveItemClickedUseCaseProvider.get(), streamPlayLiveContentHelperProvider.get(), fanscoreAuthProvider.get(), setFixtureNotificationsUseCaseProvider.get(), bridgeDataSourceProvider.get(), bridgeClientIdProvider.get(), broadcastersDataSourceProvider.get(), getPulseIdsFromOptaTeamIdUseCaseProvider.get());
  }

  /**
   * Static entry point for wiring code. Unlike the licences factory, it builds a new factory on
   * every call, because each instance carries its own providers.
   */
  public static MatchCentreViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<LoadArticlesByLinkedIdsUseCase> loadArticlesByLinkedIdsUseCaseProvider,
      Provider<LoadPollBlocksByLinkedIdsUseCase> loadPollBlocksByLinkedIdsUseCaseProvider,
      Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<TagsMediator> tagsMediatorProvider,
      Provider<OnLiveItemClickedUseCase> onLiveItemClickedUseCaseProvider,
      Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider,
      Provider<FanscoreAuthProvider> fanscoreAuthProvider,
      Provider<SetFixtureNotificationsUseCase> setFixtureNotificationsUseCaseProvider,
      Provider<BridgeDataSource> bridgeDataSourceProvider,
      Provider<String> bridgeClientIdProvider,
      Provider<BroadcastersDataSource> broadcastersDataSourceProvider,
      Provider<GetPulseIdsFromOptaTeamIdUseCase> getPulseIdsFromOptaTeamIdUseCaseProvider) {
    // Forwards the sixteen providers unchanged and in the same order to the constructor.
    return new MatchCentreViewModel_Factory(navigatorProvider, loadArticlesByLinkedIdsUseCaseProvider, loadPollBlocksByLinkedIdsUseCaseProvider, loadBridgeArticleByIdUseCaseProvider, mediaItemClickedUseCaseProvider, coroutineDispatchersProvider, footballDataSourceProvider, tagsMediatorProvider, onLiveItemClickedUseCaseProvider, streamPlayLiveContentHelperProvider, fanscoreAuthProvider, setFixtureNotificationsUseCaseProvider, bridgeDataSourceProvider, bridgeClientIdProvider, broadcastersDataSourceProvider, getPulseIdsFromOptaTeamIdUseCaseProvider);
  }

  /**
   * Calls the view model constructor directly with values that are already resolved, in the same
   * order as the fields and get(). It does no null checks of its own, so any argument rules are
   * those of the MatchCentreViewModel constructor.
   */
  public static MatchCentreViewModel newInstance(Navigator navigator,
      LoadArticlesByLinkedIdsUseCase loadArticlesByLinkedIdsUseCase,
      LoadPollBlocksByLinkedIdsUseCase loadPollBlocksByLinkedIdsUseCase,
      LoadBridgeArticleByIdUseCase loadBridgeArticleByIdUseCase,
      MediaItemClickedUseCase mediaItemClickedUseCase,
      CoroutineDispatchers coroutineDispatchers, FootballDataSource footballDataSource,
      TagsMediator tagsMediator, OnLiveItemClickedUseCase onLiveItemClickedUseCase,
      StreamPlayLiveContentHelper streamPlayLiveContentHelper,
      FanscoreAuthProvider fanscoreAuthProvider,
      SetFixtureNotificationsUseCase setFixtureNotificationsUseCase,
      BridgeDataSource bridgeDataSource, String bridgeClientId,
      BroadcastersDataSource broadcastersDataSource,
      GetPulseIdsFromOptaTeamIdUseCase getPulseIdsFromOptaTeamIdUseCase) {
    // Returns the new view model without caching it, so two calls give two distinct objects even
    // with identical arguments.
    return new MatchCentreViewModel(navigator, loadArticlesByLinkedIdsUseCase, loadPollBlocksByLinkedIdsUseCase, loadBridgeArticleByIdUseCase, mediaItemClickedUseCase, coroutineDispatchers, footballDataSource, tagsMediator, onLiveItemClickedUseCase, streamPlayLiveContentHelper, fanscoreAuthProvider, setFixtureNotificationsUseCase, bridgeDataSource, bridgeClientId, broadcastersDataSource, getPulseIdsFromOptaTeamIdUseCase);
  }
}
