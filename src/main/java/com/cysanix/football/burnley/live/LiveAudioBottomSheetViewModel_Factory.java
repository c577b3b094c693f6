/*
 * Supplies LiveAudioBottomSheetViewModel instances to Dagger by keeping one unresolved provider
 * per constructor dependency. get resolves all five providers and hands the values to newInstance,
 * which calls the constructor. create only stores the providers in a new factory, so nothing is
 * fetched until get runs.
 */
package com.cysanix.football.burnley.live;

import com.cysanix.football.burnley.broadcasters.domain.BroadcastersDataSource;
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.football.core.domain.FootballDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveAudioBottomSheetViewModel_Factory implements Factory<LiveAudioBottomSheetViewModel> {
  /**
   * The constructor only assigns these provider fields, so building the factory never resolves a
   * dependency; resolution is deferred to get.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<FootballDataSource> footballDataSourceProvider;

  private final Provider<BroadcastersDataSource> broadcastersDataSourceProvider;

  private final Provider<GetPulseIdsFromOptaTeamIdUseCase> getPulseIdsFromOptaTeamIdUseCaseProvider;

  private final Provider<GetLiveStreamsWithPlaybackStateUseCase> getLiveStreamsWithPlaybackStateUseCaseProvider;

  public LiveAudioBottomSheetViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<BroadcastersDataSource> broadcastersDataSourceProvider,
      Provider<GetPulseIdsFromOptaTeamIdUseCase> getPulseIdsFromOptaTeamIdUseCaseProvider,
      Provider<GetLiveStreamsWithPlaybackStateUseCase> getLiveStreamsWithPlaybackStateUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.footballDataSourceProvider = footballDataSourceProvider;
    this.broadcastersDataSourceProvider = broadcastersDataSourceProvider;
    this.getPulseIdsFromOptaTeamIdUseCaseProvider = getPulseIdsFromOptaTeamIdUseCaseProvider;
    this.getLiveStreamsWithPlaybackStateUseCaseProvider = getLiveStreamsWithPlaybackStateUseCaseProvider;
  }

  @Override
  public LiveAudioBottomSheetViewModel get() {
    // Providers are resolved left to right on every call, and each call returns a separate view
    // model, so two get calls give two instances even if the providers hand back shared
    // dependencies.
    return newInstance(navigatorProvider.get(), footballDataSourceProvider.get(), broadcastersDataSourceProvider.get(), getPulseIdsFromOptaTeamIdUseCaseProvider.get(), getLiveStreamsWithPlaybackStateUseCaseProvider.get());
  }

  public static LiveAudioBottomSheetViewModel_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<BroadcastersDataSource> broadcastersDataSourceProvider,
      Provider<GetPulseIdsFromOptaTeamIdUseCase> getPulseIdsFromOptaTeamIdUseCaseProvider,
      Provider<GetLiveStreamsWithPlaybackStateUseCase> getLiveStreamsWithPlaybackStateUseCaseProvider) {
    return new LiveAudioBottomSheetViewModel_Factory(navigatorProvider, footballDataSourceProvider, broadcastersDataSourceProvider, getPulseIdsFromOptaTeamIdUseCaseProvider, getLiveStreamsWithPlaybackStateUseCaseProvider);
  }

  /**
   * Accepts already-resolved dependencies instead of providers, so the view model can be
   * constructed without a Dagger graph. The parameter order mirrors the constructor it calls.
   */
  public static LiveAudioBottomSheetViewModel newInstance(Navigator navigator,
      FootballDataSource footballDataSource, BroadcastersDataSource broadcastersDataSource,
      GetPulseIdsFromOptaTeamIdUseCase getPulseIdsFromOptaTeamIdUseCase,
      GetLiveStreamsWithPlaybackStateUseCase getLiveStreamsWithPlaybackStateUseCase) {
    return new LiveAudioBottomSheetViewModel(navigator, footballDataSource, broadcastersDataSource, getPulseIdsFromOptaTeamIdUseCase, getLiveStreamsWithPlaybackStateUseCase);
  }
}
