/*
 * Builds PlayerProfileViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving them on demand. The injector calls create or the constructor once with
 * the eleven providers, then calls get whenever a view model is needed. get pulls a value from
 * every provider and hands them to newInstance, which calls the view model constructor. The
 * factory shares no state beyond its final provider fields and keeps no view model between calls.
 * newInstance can also be called directly with ready-made dependencies, bypassing the providers.
 */
package com.cysanix.football.burnley.squad;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.bridge.core.usecase.LoadArticlesByLinkedIdsUseCase;
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase;
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase;
import com.cysanix.football.burnley.common.ui.usecases.SocialMediaClickedUseCase;
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.football.core.domain.FootballDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can ask it for a PlayerProfileViewModel through the
 * Provider-style get method.
 */
public final class PlayerProfileViewModel_Factory implements Factory<PlayerProfileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider;

  private final Provider<LoadArticlesByLinkedIdsUseCase> loadArticlesByLinkedIdsUseCaseProvider;

  private final Provider<SocialMediaClickedUseCase> socialMediaClickedUseCaseProvider;

  private final Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<FootballDataSource> footballDataSourceProvider;

  private final Provider<String> bridgeClientIdProvider;

  private final Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs and
   * lazily scoped bindings stay deferred.
   */
  public PlayerProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider,
      Provider<LoadArticlesByLinkedIdsUseCase> loadArticlesByLinkedIdsUseCaseProvider,
      Provider<SocialMediaClickedUseCase> socialMediaClickedUseCaseProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<Navigator> navigatorProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<String> bridgeClientIdProvider,
      Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loadBridgeArticleByIdUseCaseProvider = loadBridgeArticleByIdUseCaseProvider;
    this.loadArticlesByLinkedIdsUseCaseProvider = loadArticlesByLinkedIdsUseCaseProvider;
    this.socialMediaClickedUseCaseProvider = socialMediaClickedUseCaseProvider;
    this.mediaItemClickedUseCaseProvider = mediaItemClickedUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.navigatorProvider = navigatorProvider;
    this.footballDataSourceProvider = footballDataSourceProvider;
    this.bridgeClientIdProvider = bridgeClientIdProvider;
    this.getRemoteConfigTeamsUseCaseProvider = getRemoteConfigTeamsUseCaseProvider;
  }

  @Override
  public PlayerProfileViewModel get() {
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), loadBridgeArticleByIdUseCaseProvider.get(), loadArticlesByLinkedIdsUseCaseProvider.get(), socialMediaClickedUseCaseProvider.get(), mediaItemClickedUseCaseProvider.get(), dispatchersProvider.get(), navigatorProvider.get(), footballDataSourceProvider.get(), bridgeClientIdProvider.get(), getRemoteConfigTeamsUseCaseProvider.get());
  }

  /**
   * Static entry point for wiring the factory. It is equivalent to the constructor and adds no
   * caching, so two calls give two independent factories.
   */
  public static PlayerProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider,
      Provider<LoadArticlesByLinkedIdsUseCase> loadArticlesByLinkedIdsUseCaseProvider,
      Provider<SocialMediaClickedUseCase> socialMediaClickedUseCaseProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<Navigator> navigatorProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<String> bridgeClientIdProvider,
      Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider) {
    return new PlayerProfileViewModel_Factory(contextProvider, savedStateHandleProvider, loadBridgeArticleByIdUseCaseProvider, loadArticlesByLinkedIdsUseCaseProvider, socialMediaClickedUseCaseProvider, mediaItemClickedUseCaseProvider, dispatchersProvider, navigatorProvider, footballDataSourceProvider, bridgeClientIdProvider, getRemoteConfigTeamsUseCaseProvider);
  }

  /**
   * Builds the view model from already-resolved values. The argument order mirrors the
   * PlayerProfileViewModel constructor one to one, so adding, removing or reordering a constructor
   * parameter needs matching changes here, in get, in create and in the fields.
   */
  public static PlayerProfileViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle,
      LoadBridgeArticleByIdUseCase loadBridgeArticleByIdUseCase,
      LoadArticlesByLinkedIdsUseCase loadArticlesByLinkedIdsUseCase,
      SocialMediaClickedUseCase socialMediaClickedUseCase,
      MediaItemClickedUseCase mediaItemClickedUseCase, CoroutineDispatchers dispatchers,
      Navigator navigator, FootballDataSource footballDataSource, String bridgeClientId,
      GetRemoteConfigTeamsUseCase getRemoteConfigTeamsUseCase) {
    return new PlayerProfileViewModel(context, savedStateHandle, loadBridgeArticleByIdUseCase, loadArticlesByLinkedIdsUseCase, socialMediaClickedUseCase, mediaItemClickedUseCase, dispatchers, navigator, footballDataSource, bridgeClientId, getRemoteConfigTeamsUseCase);
  }
}
