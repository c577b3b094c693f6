/*
 * Wires the application's object graph for dependency injection. A root singleton component holds
 * one provider per shared service. Child components for retained activity state, activities,
 * fragments, views, services and ViewModels are built on demand, and each keeps references to its
 * ancestors. Construction flows downward: builder() produces the root from an
 * ApplicationContextModule, the root hands out retained and service builders, the retained
 * component hands out activity builders, and activities hand out fragment, view and ViewModel
 * builders. Objects are resolved lazily through SwitchingProvider classes, whose integer id
 * selects a constructor or module call in a switch. Shared objects are wrapped in DoubleCheck so
 * later lookups reuse the first instance, while use cases and ViewModels are rebuilt on each
 * request.
 */
package com.cysanix.football.burnley;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.belralin.icutils.utils.CoroutineDispatchers;
import com.belralin.icutils.utils.ratelimiter.RateLimiter;
import com.cysanix.analytics.core.domain.AnalyticsDataSource;
import com.cysanix.analytics.core.domain.usecase.SendAnalyticsEventsUseCase;
import com.cysanix.auth2.core.AuthProvider;
import com.cysanix.bridge.core.domain.BridgeDataSource;
import com.cysanix.bridge.core.usecase.LoadArticlesByLinkedIdsUseCase;
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase;
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase;
import com.cysanix.bridge.core.usecase.LoadFormBlockUseCase;
import com.cysanix.bridge.core.usecase.LoadPcbByCategoryUseCase;
import com.cysanix.bridge.core.usecase.LoadPcbsByCategoriesUseCase;
import com.cysanix.bridge.core.usecase.LoadPollBlockUseCase;
import com.cysanix.bridge.core.usecase.LoadPollBlocksByLinkedIdsUseCase;
import com.cysanix.bridge.events.core.domain.BridgeEventsDataSource;
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormBottomSheetFragment;
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel;
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.bridge.ui.compose.sheets.liveblog.BridgeLiveBlogBottomSheetFragment;
import com.cysanix.bridge.ui.compose.sheets.liveblog.BridgeLiveBlogViewModel;
import com.cysanix.bridge.ui.compose.sheets.liveblog.BridgeLiveBlogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollBottomSheetFragment;
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel;
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.burnley.football.profile.GetLoginStatusUseCase;
import com.cysanix.football.burnley.bridge.BridgeArticleViewModel;
import com.cysanix.football.burnley.bridge.BridgeArticleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.bridge.di.BridgeModule_ProvideBridgeDataSourceFactory;
import com.cysanix.football.burnley.bridge.di.BridgeModule_ProvideBridgeEventsDataSourceFactory;
import com.cysanix.football.burnley.bridge.di.BridgeModule_ProvideRemoteConfigApiKeyFactory;
import com.cysanix.football.burnley.broadcasters.data.BroadcastersRepository;
import com.cysanix.football.burnley.broadcasters.data.BroadcastersService;
import com.cysanix.football.burnley.broadcasters.di.BroadcastersModule_ProvideBroadcastersBaseUrlFactory;
import com.cysanix.football.burnley.broadcasters.di.BroadcastersModule_ProvideBroadcastersService$broadcasters_prodReleaseFactory;
import com.cysanix.football.burnley.broadcasters.domain.BroadcastersDataSource;
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase;
import com.cysanix.football.burnley.common.ui.usecases.SocialMediaClickedUseCase;
import com.cysanix.football.burnley.config.data.RemoteConfigRepository;
import com.cysanix.football.burnley.config.data.api.RemoteConfigService;
import com.cysanix.football.burnley.config.data.db.RemoteConfigDao;
import com.cysanix.football.burnley.config.data.db.RemoteConfigDatabase;
import com.cysanix.football.burnley.config.di.RemoteConfigModule_ProvideRemoteConfigApiKeyFactory;
import com.cysanix.football.burnley.config.di.RemoteConfigModule_ProvideRemoteConfigBaseUrlFactory;
import com.cysanix.football.burnley.config.di.RemoteConfigModule_ProvideRemoteConfigDao$remote_config_prodReleaseFactory;
import com.cysanix.football.burnley.config.di.RemoteConfigModule_ProvideRemoteConfigDatabase$remote_config_prodReleaseFactory;
import com.cysanix.football.burnley.config.di.RemoteConfigModule_ProvideRemoteConfigRateLimiter$remote_config_prodReleaseFactory;
import com.cysanix.football.burnley.config.di.RemoteConfigModule_ProvideRemoteConfigService$remote_config_prodReleaseFactory;
import com.cysanix.football.burnley.config.domain.RemoteConfigDataSource;
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase;
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigBridgeEventsSeasonIdUseCase;
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigLinksUseCase;
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigMinVersionUseCase;
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase;
import com.cysanix.football.burnley.di.AppModule_ProvideAnalyticsDataSourceFactory;
import com.cysanix.football.burnley.di.AppModule_ProvideApplicationCoroutineScopeFactory;
import com.cysanix.football.burnley.di.AppModule_ProvideAuthProviderFactory;
import com.cysanix.football.burnley.di.AppModule_ProvideCoroutineDispatchersFactory;
import com.cysanix.football.burnley.di.AppModule_ProvideFanscoreAuthProviderFactory;
import com.cysanix.football.burnley.di.AppModule_ProvideProfileDataSourceFactory;
import com.cysanix.football.burnley.di.AppModule_ProvideSharedPrefsFactory;
import com.cysanix.football.burnley.di.AppModule_ProvideStreamPlayDataSourceFactory;
import com.cysanix.football.burnley.di.AppModule_ProvideVideoGatewayDataSourceFactory;
import com.cysanix.football.burnley.home.HomeViewModel;
import com.cysanix.football.burnley.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.live.GetLiveStreamsWithPlaybackStateUseCase;
import com.cysanix.football.burnley.live.LiveAudioBottomSheetViewModel;
import com.cysanix.football.burnley.live.LiveAudioBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.live.OnLiveItemClickedUseCase;
import com.cysanix.football.burnley.localPrefs.DataStoreLocalPrefsManager;
import com.cysanix.football.burnley.localPrefs.LocalPrefsManager;
import com.cysanix.football.burnley.main.MainActivity;
import com.cysanix.football.burnley.main.MainActivity_MembersInjector;
import com.cysanix.football.burnley.main.MainViewModel;
import com.cysanix.football.burnley.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.main.licences.LicencesViewModel;
import com.cysanix.football.burnley.main.licences.LicencesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.matchcentre.MatchCentreViewModel;
import com.cysanix.football.burnley.matchcentre.MatchCentreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.matchcentre.stats.PlayerStatsViewModel;
import com.cysanix.football.burnley.matchcentre.stats.PlayerStatsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.matches.MatchesTeamViewModel;
import com.cysanix.football.burnley.matches.MatchesTeamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.matches.MatchesViewModel;
import com.cysanix.football.burnley.matches.MatchesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.matches.di.MatchesModule_ProvideFootballDataSourceFactory;
import com.cysanix.football.burnley.matches.fixtures.FixturesViewModel;
import com.cysanix.football.burnley.matches.fixtures.FixturesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.matches.results.ResultsViewModel;
import com.cysanix.football.burnley.matches.results.ResultsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.matches.table.TableViewModel;
import com.cysanix.football.burnley.matches.table.TableViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.menu.MoreMenuViewModel;
import com.cysanix.football.burnley.menu.MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.football.burnley.news.NewsFeedViewModel;
import com.cysanix.football.burnley.news.NewsFeedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.news.NewsIndexViewModel;
import com.cysanix.football.burnley.news.NewsIndexViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.news.usecases.LoadNewsIndexItemsUseCase;
import com.cysanix.football.burnley.onboarding.OnboardingActivity;
import com.cysanix.football.burnley.onboarding.OnboardingViewModel;
import com.cysanix.football.burnley.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.onboarding.location.OnboardingLocationViewModel;
import com.cysanix.football.burnley.onboarding.location.OnboardingLocationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.onboarding.notifications.OnboardingNotificationsViewModel;
import com.cysanix.football.burnley.onboarding.notifications.OnboardingNotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.onboarding.welcome.OnboardingWelcomeViewModel;
import com.cysanix.football.burnley.onboarding.welcome.OnboardingWelcomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.push.TagsHelper;
import com.cysanix.football.burnley.push.di.PushModule_ProvideTagsMediatorFactory;
import com.cysanix.football.burnley.push.usecases.SetFixtureNotificationsUseCase;
import com.cysanix.football.burnley.settings.SettingsViewModel;
import com.cysanix.football.burnley.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.settings.notifications.NotificationPreferencesViewModel;
import com.cysanix.football.burnley.settings.notifications.NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.splash.SplashActivity;
import com.cysanix.football.burnley.splash.SplashViewModel;
import com.cysanix.football.burnley.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.squad.PlayerProfileViewModel;
import com.cysanix.football.burnley.squad.PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.squad.SquadScreenViewModel;
import com.cysanix.football.burnley.squad.SquadScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.squad.SquadsViewModel;
import com.cysanix.football.burnley.squad.SquadsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.squad.stats.SquadStatsViewModel;
import com.cysanix.football.burnley.squad.stats.SquadStatsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.squad.stats.players.PlayersStatsViewModel;
import com.cysanix.football.burnley.squad.stats.players.PlayersStatsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.squad.stats.team.TeamStatsViewModel;
import com.cysanix.football.burnley.squad.stats.team.TeamStatsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.ticketing.detail.TicketingDetailViewModel;
import com.cysanix.football.burnley.ticketing.detail.TicketingDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.ticketing.di.TicketingModule_ProvideTicketsDataSourceFactory;
import com.cysanix.football.burnley.ticketing.di.TicketingModule_ProvideWorkManagerFactory;
import com.cysanix.football.burnley.ticketing.home.TicketingHomeViewModel;
import com.cysanix.football.burnley.ticketing.home.TicketingHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.ticketing.list.TicketingListViewModel;
import com.cysanix.football.burnley.ticketing.list.TicketingListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.ticketing.redeem.TicketingRedeemViewModel;
import com.cysanix.football.burnley.ticketing.redeem.TicketingRedeemViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.ticketing.transfer.TicketingTransferViewModel;
import com.cysanix.football.burnley.ticketing.transfer.TicketingTransferViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.ticketing.usecase.GetMatchTicketsUseCase;
import com.cysanix.football.burnley.videos.VideosFeedViewModel;
import com.cysanix.football.burnley.videos.VideosFeedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.videos.VideosIndexViewModel;
import com.cysanix.football.burnley.videos.VideosIndexViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cysanix.football.burnley.videos.usecases.LoadVideosIndexItemsUseCase;
import com.cysanix.football.core.domain.FootballDataSource;
import com.cysanix.fs2.auth.FanscoreAuthProvider;
import com.cysanix.fs2.profile.core.domain.ProfileDataSource;
import com.cysanix.notification.tags.core.data.TagsMediator;
import com.cysanix.ticketing.core.domain.TicketsDataSource;
import com.cysanix.ticketing.core.domain.usecase.GenerateTicketTransferCodeUseCase;
import com.cysanix.ticketing.core.domain.usecase.GetAllTicketEventsUseCase;
import com.cysanix.ticketing.core.domain.usecase.GetTicketEventFromTransferCodeUseCase;
import com.cysanix.ticketing.core.domain.usecase.GetTicketEventUseCase;
import com.cysanix.ticketing.core.domain.usecase.GetTicketsForEventUseCase;
import com.cysanix.ticketing.core.domain.usecase.LoadClientConfigUseCase;
import com.cysanix.ticketing.core.domain.usecase.RedeemTicketTransferCodeUseCase;
import com.cysanix.ticketing.core.domain.usecase.RefreshAllTicketsUseCase;
import com.cysanix.ticketing.core.domain.usecase.RefreshTicketsUseCase;
import com.cysanix.video.streamamg.core.domain.VideoGatewayDataSource;
import com.cysanix.video.streamamg.core.domain.usecase.GetKSessionUseCase;
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper;
import com.cysanix.video.streamamg.streamplay.domain.StreamPlayDataSource;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * Outer holder with only a static builder(); the private constructor below prevents instances, so
 * the root component can be obtained only through Builder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Each call returns a new, empty Builder. Nothing is shared between builders, so two builds give
  // two independent root graphs with separate singleton caches.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required module before the root is built. That module supplies the
  // application Context read by several singleton bindings: shared preferences, the config
  // database, the prefs manager, WorkManager, the base URL strings and the slot 1 key string.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module is rejected here, at set time, through Preconditions.checkNotNull, rather
      // than later in build(), so the failure points at the caller that passed null.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // Fails if applicationContextModule was never set. There is no default, because every
      // Context-dependent binding in SingletonCImpl reads this module when it first resolves.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Only the provider wiring is created here; no dependency is instantiated, because all
      // singleton providers resolve lazily on their first get().
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builder for the component tied to a View inside a fragment. It receives the whole ancestor
  // chain from the fragment component that creates it and needs only the View before build().
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null View is rejected at once by checkNotNull, so build() can only see a real View or no
      // View at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // build() fails unless view() was called first. The ancestor references come from the
      // constructor and are not checked again here.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same pattern for a View attached directly to an activity. No fragment reference is carried, so
  // this branch reaches activity, retained and singleton scope but not fragment scope.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds one ViewModel component under the retained component, not under an activity. The
  // objects it builds can draw only on retained and singleton scope, and it holds no Activity
  // reference.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is required because ViewModelCImpl stores it and passes it to case 20,
      // PlayerProfileViewModel. That is the only ViewModel in the switch that takes one.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both the handle and the lifecycle must be supplied. Leaving out either one makes build()
      // fail, even for ViewModels that use neither.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds a fragment component from its activity's component. The resulting FragmentCImpl becomes
  // the parent that ViewWithFragment builders receive.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Created by ActivityRetainedCImpl.activityComponentBuilder(). Every activity component made
  // from one retained component shares that same ActivityRetainedCImpl and its cached lifecycle.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // build() fails unless activity() was called with a non-null Activity; the setter already
      // rejects null through checkNotNull.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Leaf component of the fragment branch. It adds no bindings of its own and only carries the
  // references to its four ancestors.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Leaf component of the activity-view branch. It carries the singleton, retained and activity
  // references but no fragment reference.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Holds one provider per ViewModel class and the helper methods that assemble use cases. Each
  // use-case method returns a new object on every call, so no two constructor arguments or
  // ViewModels share a use-case instance. Only the singleton data sources, dispatchers and
  // navigator beneath them are shared.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Kept as a field because case 20 of the nested SwitchingProvider reads it when a
     * PlayerProfileViewModel is requested, which happens after construction.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The 38 provider fields below are assigned in initialize() and stay null until the
     * constructor reaches that call. getHiltViewModelMap reads them, so it must not run before
     * construction completes.
     */
    private Provider<BridgeArticleViewModel> bridgeArticleViewModelProvider;

    private Provider<BridgeFormViewModel> bridgeFormViewModelProvider;

    private Provider<BridgeLiveBlogViewModel> bridgeLiveBlogViewModelProvider;

    private Provider<BridgePollViewModel> bridgePollViewModelProvider;

    private Provider<FixturesViewModel> fixturesViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LicencesViewModel> licencesViewModelProvider;

    private Provider<LiveAudioBottomSheetViewModel> liveAudioBottomSheetViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MatchCentreViewModel> matchCentreViewModelProvider;

    private Provider<MatchesTeamViewModel> matchesTeamViewModelProvider;

    private Provider<MatchesViewModel> matchesViewModelProvider;

    private Provider<MoreMenuViewModel> moreMenuViewModelProvider;

    private Provider<NewsFeedViewModel> newsFeedViewModelProvider;

    private Provider<NewsIndexViewModel> newsIndexViewModelProvider;

    private Provider<NotificationPreferencesViewModel> notificationPreferencesViewModelProvider;

    private Provider<OnboardingLocationViewModel> onboardingLocationViewModelProvider;

    private Provider<OnboardingNotificationsViewModel> onboardingNotificationsViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<OnboardingWelcomeViewModel> onboardingWelcomeViewModelProvider;

    private Provider<PlayerProfileViewModel> playerProfileViewModelProvider;

    private Provider<PlayerStatsViewModel> playerStatsViewModelProvider;

    private Provider<PlayersStatsViewModel> playersStatsViewModelProvider;

    private Provider<ResultsViewModel> resultsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SquadScreenViewModel> squadScreenViewModelProvider;

    private Provider<SquadStatsViewModel> squadStatsViewModelProvider;

    private Provider<SquadsViewModel> squadsViewModelProvider;

    private Provider<TableViewModel> tableViewModelProvider;

    private Provider<TeamStatsViewModel> teamStatsViewModelProvider;

    private Provider<TicketingDetailViewModel> ticketingDetailViewModelProvider;

    private Provider<TicketingHomeViewModel> ticketingHomeViewModelProvider;

    private Provider<TicketingListViewModel> ticketingListViewModelProvider;

    private Provider<TicketingRedeemViewModel> ticketingRedeemViewModelProvider;

    private Provider<TicketingTransferViewModel> ticketingTransferViewModelProvider;

    private Provider<VideosFeedViewModel> videosFeedViewModelProvider;

    private Provider<VideosIndexViewModel> videosIndexViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Runs after the ancestor fields are assigned, because each SwitchingProvider made in
      // initialize() copies singletonCImpl and activityRetainedCImpl from this object. Swapping
      // the order would give every provider null ancestors.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Needs three singletons: the tickets data source, the dispatchers and WorkManager.
     * getTicketsForEventUseCase below takes the same three, and these two are the only use cases
     * here that need WorkManager.
     */
    private GetAllTicketEventsUseCase getAllTicketEventsUseCase() {
      return new GetAllTicketEventsUseCase(singletonCImpl.provideTicketsDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideWorkManagerProvider.get());
    }

    /**
     * Requested only by MainViewModel in case 8. It combines the dispatchers with the cached video
     * gateway data source from slot 25.
     */
    private GetKSessionUseCase getKSessionUseCase() {
      return new GetKSessionUseCase(singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideVideoGatewayDataSourceProvider.get());
    }

    /**
     * Takes only the tickets data source with no dispatchers. HomeViewModel in case 5 is its only
     * caller.
     */
    private GetMatchTicketsUseCase getMatchTicketsUseCase() {
      return new GetMatchTicketsUseCase(singletonCImpl.provideTicketsDataSourceProvider.get());
    }

    /**
     * Reads the remote-config data source binding, which is the cached RemoteConfigRepository. The
     * first call anywhere can trigger that repository's whole chain of rate limiter, service, DAO,
     * database and key string. Cases 4, 5, 7, 9 and 23 request this use case.
     */
    private GetPulseIdsFromOptaTeamIdUseCase getPulseIdsFromOptaTeamIdUseCase() {
      return new GetPulseIdsFromOptaTeamIdUseCase(singletonCImpl.bindRemoteConfigDataSource$remote_config_prodReleaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    /**
     * This and the next three use cases share the same remote-config data source and dispatchers
     * and differ only in class. Each call builds a fresh wrapper around the one cached repository.
     */
    private GetRemoteConfigBridgeEventsSeasonIdUseCase getRemoteConfigBridgeEventsSeasonIdUseCase(
        ) {
      return new GetRemoteConfigBridgeEventsSeasonIdUseCase(singletonCImpl.bindRemoteConfigDataSource$remote_config_prodReleaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private GetRemoteConfigLinksUseCase getRemoteConfigLinksUseCase() {
      return new GetRemoteConfigLinksUseCase(singletonCImpl.bindRemoteConfigDataSource$remote_config_prodReleaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private GetRemoteConfigMinVersionUseCase getRemoteConfigMinVersionUseCase() {
      return new GetRemoteConfigMinVersionUseCase(singletonCImpl.bindRemoteConfigDataSource$remote_config_prodReleaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private GetRemoteConfigTeamsUseCase getRemoteConfigTeamsUseCase() {
      return new GetRemoteConfigTeamsUseCase(singletonCImpl.bindRemoteConfigDataSource$remote_config_prodReleaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Used only by TicketingRedeemViewModel in case 34. It reads the shared tickets data source
     * with the dispatchers.
     */
    private GetTicketEventFromTransferCodeUseCase getTicketEventFromTransferCodeUseCase(
        ) {
      return new GetTicketEventFromTransferCodeUseCase(singletonCImpl.provideTicketsDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Used only by TicketingTransferViewModel in case 35, alongside
     * generateTicketTransferCodeUseCase.
     */
    private GetTicketEventUseCase getTicketEventUseCase() {
      return new GetTicketEventUseCase(singletonCImpl.provideTicketsDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private GetTicketsForEventUseCase getTicketsForEventUseCase() {
      return new GetTicketsForEventUseCase(singletonCImpl.provideTicketsDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideWorkManagerProvider.get());
    }

    /**
     * Builds its own RefreshTicketsUseCase through refreshTicketsUseCase(), so the refresh object
     * inside is not the one any other caller gets. Both still read the single tickets data source.
     */
    private GenerateTicketTransferCodeUseCase generateTicketTransferCodeUseCase() {
      return new GenerateTicketTransferCodeUseCase(singletonCImpl.provideTicketsDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), refreshTicketsUseCase());
    }

    /**
     * Wraps the cached live-content helper from slot 5. MainActivity receives that same instance
     * through injectMainActivity2, so ViewModels and the activity work against one helper object.
     */
    private GetLiveStreamsWithPlaybackStateUseCase getLiveStreamsWithPlaybackStateUseCase() {
      return new GetLiveStreamsWithPlaybackStateUseCase(singletonCImpl.streamPlayLiveContentHelperProvider.get());
    }

    /**
     * Combines the auth provider from slot 22 with the profile data source from slot 23. Cases 5
     * and 12 request it.
     */
    private GetLoginStatusUseCase getLoginStatusUseCase() {
      return new GetLoginStatusUseCase(singletonCImpl.provideFanscoreAuthProvider.get(), singletonCImpl.provideProfileDataSourceProvider.get());
    }

    private LoadArticlesByLinkedIdsUseCase loadArticlesByLinkedIdsUseCase() {
      return new LoadArticlesByLinkedIdsUseCase(singletonCImpl.provideBridgeDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Several other use cases nest a fresh copy of this one, and several ViewModels also request
     * it directly, so one screen can hold more than one instance. All of them read the same bridge
     * data source singleton.
     */
    private LoadBridgeArticleByIdUseCase loadBridgeArticleByIdUseCase() {
      return new LoadBridgeArticleByIdUseCase(singletonCImpl.provideBridgeDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private LoadClientConfigUseCase loadClientConfigUseCase() {
      return new LoadClientConfigUseCase(singletonCImpl.provideTicketsDataSourceProvider.get());
    }

    private LoadFeedArticlesUseCase loadFeedArticlesUseCase() {
      return new LoadFeedArticlesUseCase(singletonCImpl.provideBridgeDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private LoadFormBlockUseCase loadFormBlockUseCase() {
      return new LoadFormBlockUseCase(singletonCImpl.provideBridgeDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Nests a fresh LoadBridgeArticleByIdUseCase and takes the string from
     * provideRemoteConfigApiKeyProvider. That string is the same value injected into App as its
     * bridge client id.
     */
    private LoadNewsIndexItemsUseCase loadNewsIndexItemsUseCase() {
      return new LoadNewsIndexItemsUseCase(loadBridgeArticleByIdUseCase(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideRemoteConfigApiKeyProvider.get());
    }

    private LoadPcbByCategoryUseCase loadPcbByCategoryUseCase() {
      return new LoadPcbByCategoryUseCase(singletonCImpl.provideBridgeDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private LoadPcbsByCategoriesUseCase loadPcbsByCategoriesUseCase() {
      return new LoadPcbsByCategoriesUseCase(singletonCImpl.provideBridgeDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private LoadPollBlockUseCase loadPollBlockUseCase() {
      return new LoadPollBlockUseCase(singletonCImpl.provideBridgeDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private LoadPollBlocksByLinkedIdsUseCase loadPollBlocksByLinkedIdsUseCase() {
      return new LoadPollBlocksByLinkedIdsUseCase(singletonCImpl.provideBridgeDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Same three inputs as the news-index use case above; only the resulting class differs.
     * VideosFeedViewModel and VideosIndexViewModel request it.
     */
    private LoadVideosIndexItemsUseCase loadVideosIndexItemsUseCase() {
      return new LoadVideosIndexItemsUseCase(loadBridgeArticleByIdUseCase(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideRemoteConfigApiKeyProvider.get());
    }

    /**
     * Takes only the cached Navigator. MediaItemClickedUseCase and SocialMediaClickedUseCase are
     * both thin wrappers around that single navigator instance.
     */
    private MediaItemClickedUseCase mediaItemClickedUseCase() {
      return new MediaItemClickedUseCase(singletonCImpl.navigatorProvider.get());
    }

    /**
     * Takes the same cached live-content helper and Navigator that MainActivity and other
     * ViewModels receive. Cases 4, 5, 9 and 37 request it.
     */
    private OnLiveItemClickedUseCase onLiveItemClickedUseCase() {
      return new OnLiveItemClickedUseCase(singletonCImpl.streamPlayLiveContentHelperProvider.get(), singletonCImpl.navigatorProvider.get());
    }

    /**
     * Like generateTicketTransferCodeUseCase, it nests a new RefreshTicketsUseCase built on the
     * shared tickets data source.
     */
    private RedeemTicketTransferCodeUseCase redeemTicketTransferCodeUseCase() {
      return new RedeemTicketTransferCodeUseCase(singletonCImpl.provideTicketsDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), refreshTicketsUseCase());
    }

    private RefreshAllTicketsUseCase refreshAllTicketsUseCase() {
      return new RefreshAllTicketsUseCase(singletonCImpl.provideTicketsDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private RefreshTicketsUseCase refreshTicketsUseCase() {
      return new RefreshTicketsUseCase(singletonCImpl.provideTicketsDataSourceProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Wraps the cached analytics data source from slot 8. The form and poll sheets, cases 1 and 3,
     * are its only callers.
     */
    private SendAnalyticsEventsUseCase sendAnalyticsEventsUseCase() {
      return new SendAnalyticsEventsUseCase(singletonCImpl.provideAnalyticsDataSourceProvider.get());
    }

    /**
     * Combines the dispatchers, the cached TagsMediator and the Navigator. Cases 4, 5 and 9
     * request it, and each gets its own copy.
     */
    private SetFixtureNotificationsUseCase setFixtureNotificationsUseCase() {
      return new SetFixtureNotificationsUseCase(singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideTagsMediatorProvider.get(), singletonCImpl.navigatorProvider.get());
    }

    private SocialMediaClickedUseCase socialMediaClickedUseCase() {
      return new SocialMediaClickedUseCase(singletonCImpl.navigatorProvider.get());
    }

    /**
     * Assigns providers with ids 0 to 37 in the same order as the switch cases and the map
     * entries. Creating them is cheap because SwitchingProvider only stores references and the id;
     * no ViewModel is built until get() is called. None is wrapped in DoubleCheck, so every get()
     * yields a new ViewModel, and keeping one alive is up to whoever holds it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Example: bridgeArticleViewModelProvider.get() runs case 0. It calls
      // loadBridgeArticleByIdUseCase() for a new use case, then fetches the cached dispatchers and
      // the slot 1 key string before calling the constructor.
      this.bridgeArticleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bridgeFormViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bridgeLiveBlogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bridgePollViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.fixturesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.licencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.liveAudioBottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.matchCentreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.matchesTeamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.matchesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.moreMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.newsFeedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.newsIndexViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.notificationPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.onboardingLocationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.onboardingNotificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.onboardingWelcomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.playerProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.playerStatsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.playersStatsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.resultsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.squadScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.squadStatsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.squadsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.tableViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.teamStatsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.ticketingDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.ticketingHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.ticketingListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.ticketingRedeemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.ticketingTransferViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.videosFeedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.videosIndexViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
    }

    /**
     * Lookup table from a ViewModel's fully qualified class name to its provider. The 38 entries
     * mirror ids 0 to 37, and the expected size of 38 only presizes the builder. The raw Provider
     * casts let a Provider<HomeViewModel> stand where a javax.inject.Provider<ViewModel> is
     * required. Guava's build() throws on a duplicate key. Adding a ViewModel takes a field, an
     * initialize line with id 38, a matching case, an entry here and a key in
     * ActivityCImpl.getViewModelKeys.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(38).put("com.cysanix.football.burnley.bridge.BridgeArticleViewModel", ((Provider) bridgeArticleViewModelProvider)).put("com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel", ((Provider) bridgeFormViewModelProvider)).put("com.cysanix.bridge.ui.compose.sheets.liveblog.BridgeLiveBlogViewModel", ((Provider) bridgeLiveBlogViewModelProvider)).put("com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel", ((Provider) bridgePollViewModelProvider)).put("com.cysanix.football.burnley.matches.fixtures.FixturesViewModel", ((Provider) fixturesViewModelProvider)).put("com.cysanix.football.burnley.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.cysanix.football.burnley.main.licences.LicencesViewModel", ((Provider) licencesViewModelProvider)).put("com.cysanix.football.burnley.live.LiveAudioBottomSheetViewModel", ((Provider) liveAudioBottomSheetViewModelProvider)).put("com.cysanix.football.burnley.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.cysanix.football.burnley.matchcentre.MatchCentreViewModel", ((Provider) matchCentreViewModelProvider)).put("com.cysanix.football.burnley.matches.MatchesTeamViewModel", ((Provider) matchesTeamViewModelProvider)).put("com.cysanix.football.burnley.matches.MatchesViewModel", ((Provider) matchesViewModelProvider)).put("com.cysanix.football.burnley.menu.MoreMenuViewModel", ((Provider) moreMenuViewModelProvider)).put("com.cysanix.football.burnley.news.NewsFeedViewModel", ((Provider) newsFeedViewModelProvider)).put("com.cysanix.football.burnley.news.NewsIndexViewModel", ((Provider) newsIndexViewModelProvider)).put("com.cysanix.football.burnley.settings.notifications.NotificationPreferencesViewModel", ((Provider) notificationPreferencesViewModelProvider)).put("com.cysanix.football.burnley.onboarding.location.OnboardingLocationViewModel", ((Provider) onboardingLocationViewModelProvider)).put("com.cysanix.football.burnley.onboarding.notifications.OnboardingNotificationsViewModel", ((Provider) onboardingNotificationsViewModelProvider)).put("com.cysanix.football.burnley.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("com.cysanix.football.burnley.onboarding.welcome.OnboardingWelcomeViewModel", ((Provider) onboardingWelcomeViewModelProvider)).put("com.cysanix.football.burnley.squad.PlayerProfileViewModel", ((Provider) playerProfileViewModelProvider)).put("com.cysanix.football.burnley.matchcentre.stats.PlayerStatsViewModel", ((Provider) playerStatsViewModelProvider)).put("com.cysanix.football.burnley.squad.stats.players.PlayersStatsViewModel", ((Provider) playersStatsViewModelProvider)).put("com.cysanix.football.burnley.matches.results.ResultsViewModel", ((Provider) resultsViewModelProvider)).put("com.cysanix.football.burnley.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.cysanix.football.burnley.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.cysanix.football.burnley.squad.SquadScreenViewModel", ((Provider) squadScreenViewModelProvider)).put("com.cysanix.football.burnley.squad.stats.SquadStatsViewModel", ((Provider) squadStatsViewModelProvider)).put("com.cysanix.football.burnley.squad.SquadsViewModel", ((Provider) squadsViewModelProvider)).put("com.cysanix.football.burnley.matches.table.TableViewModel", ((Provider) tableViewModelProvider)).put("com.cysanix.football.burnley.squad.stats.team.TeamStatsViewModel", ((Provider) teamStatsViewModelProvider)).put("com.cysanix.football.burnley.ticketing.detail.TicketingDetailViewModel", ((Provider) ticketingDetailViewModelProvider)).put("com.cysanix.football.burnley.ticketing.home.TicketingHomeViewModel", ((Provider) ticketingHomeViewModelProvider)).put("com.cysanix.football.burnley.ticketing.list.TicketingListViewModel", ((Provider) ticketingListViewModelProvider)).put("com.cysanix.football.burnley.ticketing.redeem.TicketingRedeemViewModel", ((Provider) ticketingRedeemViewModelProvider)).put("com.cysanix.football.burnley.ticketing.transfer.TicketingTransferViewModel", ((Provider) ticketingTransferViewModelProvider)).put("com.cysanix.football.burnley.videos.VideosFeedViewModel", ((Provider) videosFeedViewModelProvider)).put("com.cysanix.football.burnley.videos.VideosIndexViewModel", ((Provider) videosIndexViewModelProvider)).build();
    }

    /**
     * Empty: no ViewModel in this graph is built through an assisted factory, so each one is
     * created through the map above.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One class serves all 38 ViewModel bindings, with the int id choosing the switch branch. It
     * keeps references to the components rather than to resolved values, so each get() re-reads
     * the singleton providers and re-runs the use-case helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.cysanix.football.burnley.bridge.BridgeArticleViewModel 
          // Example of argument order: Java evaluates arguments left to right, so the use case is
          // built before the cached dispatchers and key string are fetched. A first-time singleton
          // creation inside any argument happens in that order.
          return (T) new BridgeArticleViewModel(viewModelCImpl.loadBridgeArticleByIdUseCase(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideRemoteConfigApiKeyProvider.get());

          case 1: // com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel 
          // The form sheet gets dispatchers, a form-block loader and an analytics sender, the last
          // two built fresh for this instance.
          return (T) new BridgeFormViewModel(singletonCImpl.provideCoroutineDispatchersProvider.get(), viewModelCImpl.loadFormBlockUseCase(), viewModelCImpl.sendAnalyticsEventsUseCase());

          case 2: // com.cysanix.bridge.ui.compose.sheets.liveblog.BridgeLiveBlogViewModel 
          return (T) new BridgeLiveBlogViewModel(singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 3: // com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel 
          // Receives the bridge data source directly and also a LoadPollBlockUseCase wrapping that
          // same cached data source. Both paths reach one object.
          return (T) new BridgePollViewModel(singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideBridgeDataSourceProvider.get(), viewModelCImpl.loadPollBlockUseCase(), viewModelCImpl.sendAnalyticsEventsUseCase());

          case 4: // com.cysanix.football.burnley.matches.fixtures.FixturesViewModel 
          // Fourteen arguments. The live-content helper is the cached singleton, while
          // onLiveItemClickedUseCase and setFixtureNotificationsUseCase each wrap the same
          // Navigator again. The bridge events data source and the season-id use case come in as a
          // pair, as they do in ResultsViewModel, case 23.
          return (T) new FixturesViewModel(singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideFootballDataSourceProvider.get(), singletonCImpl.navigatorProvider.get(), singletonCImpl.provideTagsMediatorProvider.get(), viewModelCImpl.loadPcbsByCategoriesUseCase(), viewModelCImpl.loadBridgeArticleByIdUseCase(), singletonCImpl.provideBridgeEventsDataSourceProvider.get(), viewModelCImpl.getRemoteConfigBridgeEventsSeasonIdUseCase(), singletonCImpl.streamPlayLiveContentHelperProvider.get(), viewModelCImpl.onLiveItemClickedUseCase(), viewModelCImpl.setFixtureNotificationsUseCase(), singletonCImpl.provideRemoteConfigApiKeyProvider.get(), singletonCImpl.bindBroadcastersDataSource$broadcasters_prodReleaseProvider.get(), viewModelCImpl.getPulseIdsFromOptaTeamIdUseCase());

          case 5: // com.cysanix.football.burnley.home.HomeViewModel 
          // The largest constructor in the switch, with 18 arguments. It reaches nearly every
          // singleton, so if nothing earlier resolved them, the first HomeViewModel triggers
          // creation of the remote-config and broadcasters chains as well as both auth-related
          // bindings.
          return (T) new HomeViewModel(singletonCImpl.provideRemoteConfigApiKeyProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideFootballDataSourceProvider.get(), viewModelCImpl.loadBridgeArticleByIdUseCase(), viewModelCImpl.loadFeedArticlesUseCase(), viewModelCImpl.getRemoteConfigTeamsUseCase(), viewModelCImpl.onLiveItemClickedUseCase(), singletonCImpl.streamPlayLiveContentHelperProvider.get(), singletonCImpl.navigatorProvider.get(), viewModelCImpl.mediaItemClickedUseCase(), viewModelCImpl.socialMediaClickedUseCase(), viewModelCImpl.getLoginStatusUseCase(), viewModelCImpl.setFixtureNotificationsUseCase(), singletonCImpl.provideTagsMediatorProvider.get(), viewModelCImpl.getMatchTicketsUseCase(), singletonCImpl.bindBroadcastersDataSource$broadcasters_prodReleaseProvider.get(), viewModelCImpl.getPulseIdsFromOptaTeamIdUseCase(), viewModelCImpl.getLiveStreamsWithPlaybackStateUseCase());

          case 6: // com.cysanix.football.burnley.main.licences.LicencesViewModel 
          // No dependencies. Cases 6, 10, 21, 27 and 28 call no-argument constructors, yet each
          // still needs its own provider and map entry to be created by class name.
          return (T) new LicencesViewModel();

          case 7: // com.cysanix.football.burnley.live.LiveAudioBottomSheetViewModel 
          // Shares the broadcasters binding and the team-id use case with the match ViewModels,
          // plus a fresh live-streams use case on the cached live-content helper.
          return (T) new LiveAudioBottomSheetViewModel(singletonCImpl.navigatorProvider.get(), singletonCImpl.provideFootballDataSourceProvider.get(), singletonCImpl.bindBroadcastersDataSource$broadcasters_prodReleaseProvider.get(), viewModelCImpl.getPulseIdsFromOptaTeamIdUseCase(), viewModelCImpl.getLiveStreamsWithPlaybackStateUseCase());

          case 8: // com.cysanix.football.burnley.main.MainViewModel 
          // Receives the same Navigator and live-content helper that injectMainActivity2 sets on
          // MainActivity. The view model and its activity therefore hold identical singleton
          // objects.
          return (T) new MainViewModel(singletonCImpl.navigatorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), viewModelCImpl.getKSessionUseCase(), singletonCImpl.streamPlayLiveContentHelperProvider.get());

          case 9: // com.cysanix.football.burnley.matchcentre.MatchCentreViewModel 
          // Sixteen arguments. It takes both the bridge data source directly and three use cases
          // built on it, and it uses the auth provider from slot 22 rather than the one from slot
          // 27.
          return (T) new MatchCentreViewModel(singletonCImpl.navigatorProvider.get(), viewModelCImpl.loadArticlesByLinkedIdsUseCase(), viewModelCImpl.loadPollBlocksByLinkedIdsUseCase(), viewModelCImpl.loadBridgeArticleByIdUseCase(), viewModelCImpl.mediaItemClickedUseCase(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideFootballDataSourceProvider.get(), singletonCImpl.provideTagsMediatorProvider.get(), viewModelCImpl.onLiveItemClickedUseCase(), singletonCImpl.streamPlayLiveContentHelperProvider.get(), singletonCImpl.provideFanscoreAuthProvider.get(), viewModelCImpl.setFixtureNotificationsUseCase(), singletonCImpl.provideBridgeDataSourceProvider.get(), singletonCImpl.provideRemoteConfigApiKeyProvider.get(), singletonCImpl.bindBroadcastersDataSource$broadcasters_prodReleaseProvider.get(), viewModelCImpl.getPulseIdsFromOptaTeamIdUseCase());

          case 10: // com.cysanix.football.burnley.matches.MatchesTeamViewModel 
          return (T) new MatchesTeamViewModel();

          case 11: // com.cysanix.football.burnley.matches.MatchesViewModel 
          // Only needs the teams list use case and dispatchers. Every call gets a new use case
          // over the one cached remote-config repository.
          return (T) new MatchesViewModel(viewModelCImpl.getRemoteConfigTeamsUseCase(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 12: // com.cysanix.football.burnley.menu.MoreMenuViewModel 
          // Shares GetLoginStatusUseCase construction with HomeViewModel; each receives its own
          // copy over the same auth provider and profile data source.
          return (T) new MoreMenuViewModel(singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.navigatorProvider.get(), viewModelCImpl.socialMediaClickedUseCase(), viewModelCImpl.getLoginStatusUseCase());

          case 13: // com.cysanix.football.burnley.news.NewsFeedViewModel 
          // The news index loader here nests its own article loader, so this ViewModel reaches the
          // bridge data source through two independent use-case objects.
          return (T) new NewsFeedViewModel(viewModelCImpl.loadNewsIndexItemsUseCase(), viewModelCImpl.loadFeedArticlesUseCase(), singletonCImpl.provideCoroutineDispatchersProvider.get(), viewModelCImpl.mediaItemClickedUseCase(), viewModelCImpl.loadPcbByCategoryUseCase(), singletonCImpl.provideRemoteConfigApiKeyProvider.get());

          case 14: // com.cysanix.football.burnley.news.NewsIndexViewModel 
          return (T) new NewsIndexViewModel(viewModelCImpl.loadNewsIndexItemsUseCase(), singletonCImpl.navigatorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), viewModelCImpl.mediaItemClickedUseCase());

          case 15: // com.cysanix.football.burnley.settings.notifications.NotificationPreferencesViewModel 
          return (T) new NotificationPreferencesViewModel(singletonCImpl.provideTagsMediatorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.navigatorProvider.get());

          case 16: // com.cysanix.football.burnley.onboarding.location.OnboardingLocationViewModel 
          // Receives the cached LocalPrefsManager, which is the single DataStoreLocalPrefsManager.
          // SplashViewModel in case 25 gets that same instance, so values one writes are read back
          // by the other through one object.
          return (T) new OnboardingLocationViewModel(singletonCImpl.navigatorProvider.get(), singletonCImpl.providePrefsManagerProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 17: // com.cysanix.football.burnley.onboarding.notifications.OnboardingNotificationsViewModel 
          return (T) new OnboardingNotificationsViewModel(singletonCImpl.navigatorProvider.get());

          case 18: // com.cysanix.football.burnley.onboarding.OnboardingViewModel 
          return (T) new OnboardingViewModel(singletonCImpl.navigatorProvider.get());

          case 19: // com.cysanix.football.burnley.onboarding.welcome.OnboardingWelcomeViewModel 
          // Takes the auth provider from slot 22, the same instance SplashViewModel and the ticket
          // list receive.
          return (T) new OnboardingWelcomeViewModel(singletonCImpl.navigatorProvider.get(), singletonCImpl.provideFanscoreAuthProvider.get());

          case 20: // com.cysanix.football.burnley.squad.PlayerProfileViewModel 
          // The only ViewModel given the application Context and the SavedStateHandle. The Context
          // is fetched from the module on each call rather than through a cached provider. The
          // handle is the one passed to ViewModelCBuilder for this ViewModelCImpl.
          return (T) new PlayerProfileViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.loadBridgeArticleByIdUseCase(), viewModelCImpl.loadArticlesByLinkedIdsUseCase(), viewModelCImpl.socialMediaClickedUseCase(), viewModelCImpl.mediaItemClickedUseCase(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.navigatorProvider.get(), singletonCImpl.provideFootballDataSourceProvider.get(), singletonCImpl.provideRemoteConfigApiKeyProvider.get(), viewModelCImpl.getRemoteConfigTeamsUseCase());

          case 21: // com.cysanix.football.burnley.matchcentre.stats.PlayerStatsViewModel 
          return (T) new PlayerStatsViewModel();

          case 22: // com.cysanix.football.burnley.squad.stats.players.PlayersStatsViewModel 
          // Same five inputs as TeamStatsViewModel in case 30, in the same order; only the class
          // differs.
          return (T) new PlayersStatsViewModel(singletonCImpl.provideRemoteConfigApiKeyProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideFootballDataSourceProvider.get(), viewModelCImpl.getRemoteConfigTeamsUseCase(), viewModelCImpl.loadPcbsByCategoriesUseCase());

          case 23: // com.cysanix.football.burnley.matches.results.ResultsViewModel 
          // Nine arguments. It mirrors the fixtures case minus notifications and live content.
          return (T) new ResultsViewModel(singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideFootballDataSourceProvider.get(), singletonCImpl.navigatorProvider.get(), viewModelCImpl.loadPcbsByCategoriesUseCase(), singletonCImpl.provideBridgeEventsDataSourceProvider.get(), viewModelCImpl.getRemoteConfigBridgeEventsSeasonIdUseCase(), singletonCImpl.provideRemoteConfigApiKeyProvider.get(), singletonCImpl.bindBroadcastersDataSource$broadcasters_prodReleaseProvider.get(), viewModelCImpl.getPulseIdsFromOptaTeamIdUseCase());

          case 24: // com.cysanix.football.burnley.settings.SettingsViewModel 
          // The only ViewModel that takes the AuthProvider from slot 27. Other login-aware
          // ViewModels take the separate auth provider from slot 22, so the two are not
          // interchangeable.
          return (T) new SettingsViewModel(singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.navigatorProvider.get(), singletonCImpl.provideAuthProvider.get());

          case 25: // com.cysanix.football.burnley.splash.SplashViewModel 
          // Reads the prefs manager, the minimum-version use case and the auth provider from slot
          // 22. The first SplashViewModel can trigger construction of the DataStore-backed prefs
          // manager and the remote-config chain.
          return (T) new SplashViewModel(singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.providePrefsManagerProvider.get(), viewModelCImpl.getRemoteConfigMinVersionUseCase(), singletonCImpl.provideFanscoreAuthProvider.get());

          case 26: // com.cysanix.football.burnley.squad.SquadScreenViewModel 
          // Combines the feed and category loaders with the cached key string from slot 1.
          return (T) new SquadScreenViewModel(viewModelCImpl.loadFeedArticlesUseCase(), viewModelCImpl.loadPcbsByCategoriesUseCase(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.navigatorProvider.get(), singletonCImpl.provideRemoteConfigApiKeyProvider.get());

          case 27: // com.cysanix.football.burnley.squad.stats.SquadStatsViewModel 
          return (T) new SquadStatsViewModel();

          case 28: // com.cysanix.football.burnley.squad.SquadsViewModel 
          return (T) new SquadsViewModel();

          case 29: // com.cysanix.football.burnley.matches.table.TableViewModel 
          // Takes the football data source directly, with no dispatchers or use cases.
          return (T) new TableViewModel(singletonCImpl.provideFootballDataSourceProvider.get());

          case 30: // com.cysanix.football.burnley.squad.stats.team.TeamStatsViewModel 
          return (T) new TeamStatsViewModel(singletonCImpl.provideRemoteConfigApiKeyProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideFootballDataSourceProvider.get(), viewModelCImpl.getRemoteConfigTeamsUseCase(), viewModelCImpl.loadPcbsByCategoriesUseCase());

          case 31: // com.cysanix.football.burnley.ticketing.detail.TicketingDetailViewModel 
          // The ticket-detail view gets a fresh events-for-ticket use case backed by WorkManager,
          // plus a client-config loader that shares the tickets data source.
          return (T) new TicketingDetailViewModel(singletonCImpl.navigatorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), viewModelCImpl.getTicketsForEventUseCase(), viewModelCImpl.loadClientConfigUseCase());

          case 32: // com.cysanix.football.burnley.ticketing.home.TicketingHomeViewModel 
          return (T) new TicketingHomeViewModel(singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.navigatorProvider.get(), viewModelCImpl.getRemoteConfigLinksUseCase());

          case 33: // com.cysanix.football.burnley.ticketing.list.TicketingListViewModel 
          // Takes the auth provider from slot 22, a WorkManager-backed events use case, a
          // refresh-all use case and a client-config loader. All three use cases share the one
          // tickets data source.
          return (T) new TicketingListViewModel(singletonCImpl.navigatorProvider.get(), singletonCImpl.provideFanscoreAuthProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), viewModelCImpl.getAllTicketEventsUseCase(), viewModelCImpl.refreshAllTicketsUseCase(), viewModelCImpl.loadClientConfigUseCase());

          case 34: // com.cysanix.football.burnley.ticketing.redeem.TicketingRedeemViewModel 
          // The redeem use case nests its own RefreshTicketsUseCase, separate from any refresh
          // object another screen holds.
          return (T) new TicketingRedeemViewModel(singletonCImpl.navigatorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), viewModelCImpl.getTicketEventFromTransferCodeUseCase(), viewModelCImpl.redeemTicketTransferCodeUseCase(), viewModelCImpl.loadClientConfigUseCase());

          case 35: // com.cysanix.football.burnley.ticketing.transfer.TicketingTransferViewModel 
          // Mirrors the redeem case: the generate-code use case nests its own refresh use case.
          return (T) new TicketingTransferViewModel(singletonCImpl.navigatorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), viewModelCImpl.getTicketEventUseCase(), viewModelCImpl.generateTicketTransferCodeUseCase());

          case 36: // com.cysanix.football.burnley.videos.VideosFeedViewModel 
          // Same shape as NewsFeedViewModel, with the video index loader in place of the news one.
          return (T) new VideosFeedViewModel(viewModelCImpl.loadVideosIndexItemsUseCase(), viewModelCImpl.loadFeedArticlesUseCase(), viewModelCImpl.mediaItemClickedUseCase(), viewModelCImpl.loadPcbByCategoryUseCase(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideRemoteConfigApiKeyProvider.get());

          case 37: // com.cysanix.football.burnley.videos.VideosIndexViewModel 
          // Receives the live-streams use case and the live-item click use case, both built on the
          // one cached live-content helper.
          return (T) new VideosIndexViewModel(viewModelCImpl.loadVideosIndexItemsUseCase(), singletonCImpl.provideCoroutineDispatchersProvider.get(), viewModelCImpl.onLiveItemClickedUseCase(), viewModelCImpl.mediaItemClickedUseCase(), singletonCImpl.navigatorProvider.get(), viewModelCImpl.getLiveStreamsWithPlaybackStateUseCase());

          // Unreachable while ids stay in 0 to 37. An id added in initialize without a matching
          // case fails here with an AssertionError carrying the id when get() first runs, not at
          // construction.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity-level component. It injects fields into the three activity types, hands out fragment,
  // view and ViewModel builders, and supplies the key set that Hilt's default ViewModel factory
  // consults.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Empty body: this activity gets no injected fields, but the parent type declares the method,
     * so the override must exist.
     */
    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new ViewModelCBuilder bound to this activity's retained component and
      // pairs it with the key set. ViewModels created through it therefore descend from
      // ActivityRetainedCImpl, not from this activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Each KeyModule provide() call yields one ViewModel's class-name key, and the 38 keys match
      // the names in getHiltViewModelMap. A ViewModel whose key is missing here is not created
      // through that map.
      return ImmutableSet.<String>of(BridgeArticleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BridgeFormViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BridgeLiveBlogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BridgePollViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FixturesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LicencesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveAudioBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MatchCentreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MatchesTeamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MatchesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewsFeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewsIndexViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingLocationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingNotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingWelcomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayerStatsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayersStatsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ResultsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SquadScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SquadStatsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SquadsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TableViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeamStatsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TicketingDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TicketingHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TicketingListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TicketingRedeemViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TicketingTransferViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideosFeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideosIndexViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Same builder as in getHiltInternalFactoryFactory; each call gives an independent builder.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the parent, so every fragment component made here
      // reaches this activity's ancestors.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to the private helper, which returns the instance so the setter calls can be
      // chained; the return value is dropped here.
      injectMainActivity2(mainActivity);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Both values come from DoubleCheck-cached singleton providers. Every MainActivity instance,
      // including a recreated one, gets the same Navigator and live-content helper that the
      // ViewModels receive.
      MainActivity_MembersInjector.injectNavigator(instance, singletonCImpl.navigatorProvider.get());
      MainActivity_MembersInjector.injectStreamLiveContentHelper(instance, singletonCImpl.streamPlayLiveContentHelperProvider.get());
      return instance;
    }
  }

  // Fragment-level component. The three bottom-sheet fragments have nothing injected, and
  // ViewModel creation is delegated to the activity, so a fragment's ViewModels come from the same
  // retained scope as its activity's.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectBridgeFormBottomSheetFragment(BridgeFormBottomSheetFragment bridgeFormBottomSheetFragment) {
    }

    @Override
    public void injectBridgeLiveBlogBottomSheetFragment(BridgeLiveBlogBottomSheetFragment bridgeLiveBlogBottomSheetFragment) {
    }

    @Override
    public void injectBridgePollBottomSheetFragment(BridgePollBottomSheetFragment bridgePollBottomSheetFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegation keeps one source for the ViewModel key set and builder wiring; a fragment
      // cannot end up with a different map from its activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes itself as the fragment parent, so views built through this builder sit below this
      // fragment in the chain.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Builder for the retained component. The root returns a fresh one on each
  // retainedComponentBuilder() call, and build() fails unless a non-null SavedStateHandleHolder
  // was supplied.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Retained component shared by the activity components it creates and by ViewModel components.
  // Its only binding of its own is the ActivityRetainedLifecycle.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the lifecycle, so every getActivityRetainedLifecycle() call on this
      // component returns one object. A different retained component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here shares this retained component, so ViewModel builders
      // created from different activity components of this scope reach the same ancestors.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Served from the cached provider; the first call creates the lifecycle.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case version of the id switch: id 0 builds the lifecycle, and any other id throws.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a static factory with no inputs. The DoubleCheck in
          // initialize is what ties one instance to this component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for a service component, created straight from the root, so a service sees singleton
  // scope only. build() fails unless service() received a non-null Service.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Service-level component holding only the root reference; it exposes no bindings of its own.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Root component. It owns one provider field per application-wide binding, sets all of them in
  // initialize() without creating any dependency, and injects the App instance. Most fields are
  // DoubleCheck-wrapped so the first get() result is reused. A few hold raw SwitchingProviders
  // that either feed a DoubleCheck binding or, for TagsHelper, are handed out directly so that
  // each get() builds a new object.
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * These two interface bindings are DoubleCheck wrappers over raw repository providers further
     * down. The wrapper, not the repository provider, makes each repository a single instance.
     */
    private Provider<BroadcastersDataSource> bindBroadcastersDataSource$broadcasters_prodReleaseProvider;

    private Provider<RemoteConfigDataSource> bindRemoteConfigDataSource$remote_config_prodReleaseProvider;

    private Provider<BroadcastersRepository> broadcastersRepositoryProvider;

    private Provider<DataStoreLocalPrefsManager> dataStoreLocalPrefsManagerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<AnalyticsDataSource> provideAnalyticsDataSourceProvider;

    private Provider<AuthProvider> provideAuthProvider;

    private Provider<BridgeDataSource> provideBridgeDataSourceProvider;

    private Provider<BridgeEventsDataSource> provideBridgeEventsDataSourceProvider;

    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<FootballDataSource> provideFootballDataSourceProvider;

    private Provider<LocalPrefsManager> providePrefsManagerProvider;

    private Provider<ProfileDataSource> provideProfileDataSourceProvider;

    /**
     * Two distinct String bindings. This one comes from the bridge module and reads the Context
     * (slot 1); the second comes from the remote-config module with no Context (slot 18). Only
     * field names tell them apart, so swapping them changes which string reaches App, the
     * ViewModels and the index use cases versus RemoteConfigRepository.
     */
    private Provider<String> provideRemoteConfigApiKeyProvider;

    private Provider<String> provideRemoteConfigApiKeyProvider2;

    /**
     * Also a plain String, used only by case 14 to build the remote-config service; the
     * broadcasters base URL in slot 21 is a separate String binding.
     */
    private Provider<String> provideRemoteConfigBaseUrlProvider;

    private Provider<RemoteConfigService> provideRemoteConfigService$remote_config_prodReleaseProvider;

    private Provider<RemoteConfigDao> provideRemoteConfigDao$remote_config_prodReleaseProvider;

    private Provider<RemoteConfigDatabase> provideRemoteConfigDatabase$remote_config_prodReleaseProvider;

    private Provider<RateLimiter> provideRemoteConfigRateLimiter$remote_config_prodReleaseProvider;

    private Provider<SharedPreferences> provideSharedPrefsProvider;

    private Provider<StreamPlayDataSource> provideStreamPlayDataSourceProvider;

    private Provider<String> provideBroadcastersBaseUrlProvider;

    private Provider<BroadcastersService> provideBroadcastersService$broadcasters_prodReleaseProvider;

    private Provider<TagsMediator> provideTagsMediatorProvider;

    private Provider<FanscoreAuthProvider> provideFanscoreAuthProvider;

    private Provider<TicketsDataSource> provideTicketsDataSourceProvider;

    private Provider<VideoGatewayDataSource> provideVideoGatewayDataSourceProvider;

    private Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider;

    /**
     * Not cached. Each get() constructs a new TagsHelper, though all of them share the one
     * TagsMediator and dispatchers.
     */
    private Provider<TagsHelper> tagsHelperProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // The module is stored before initialize runs. Cases 1, 13, 15, 17, 21, 26 and 28 read it
      // through singletonCImpl when they first resolve.
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached: each call builds a new scope from the dispatchers. It is called once, in
     * injectApp2, so App holds the only scope created here.
     */
    private CoroutineScope namedCoroutineScope() {
      return AppModule_ProvideApplicationCoroutineScopeFactory.provideApplicationCoroutineScope(provideCoroutineDispatchersProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Dispatchers come first because most other bindings take them. SwitchingProvider resolves
      // fields only on get(), so the assignment order matters only where a line reads another
      // field, as the DoubleCheck wrappers below do.
      this.provideCoroutineDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatchers>(singletonCImpl, 0));
      this.provideRemoteConfigApiKeyProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 1));
      // Ids need not follow assignment order: TagsHelper has id 2 but is assigned after
      // TagsMediator with id 3. This works because the switch resolves by id at get() time.
      this.provideTagsMediatorProvider = DoubleCheck.provider(new SwitchingProvider<TagsMediator>(singletonCImpl, 3));
      this.tagsHelperProvider = new SwitchingProvider<>(singletonCImpl, 2);
      this.navigatorProvider = DoubleCheck.provider(new SwitchingProvider<Navigator>(singletonCImpl, 4));
      this.provideStreamPlayDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<StreamPlayDataSource>(singletonCImpl, 6));
      this.streamPlayLiveContentHelperProvider = DoubleCheck.provider(new SwitchingProvider<StreamPlayLiveContentHelper>(singletonCImpl, 5));
      this.provideBridgeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BridgeDataSource>(singletonCImpl, 7));
      this.provideAnalyticsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsDataSource>(singletonCImpl, 8));
      this.provideFootballDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FootballDataSource>(singletonCImpl, 9));
      this.provideBridgeEventsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BridgeEventsDataSource>(singletonCImpl, 10));
      this.provideSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 13));
      // Worked chain: the first get() on the remote-config data source runs case 11. That resolves
      // the rate limiter (12, which needs shared preferences from 13), the service (14, which
      // needs the base URL from 15), the DAO (16, which needs the database from 17) and the key
      // string (18). Each is cached, so a second get() touches none of them again.
      this.provideRemoteConfigRateLimiter$remote_config_prodReleaseProvider = DoubleCheck.provider(new SwitchingProvider<RateLimiter>(singletonCImpl, 12));
      this.provideRemoteConfigBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 15));
      this.provideRemoteConfigService$remote_config_prodReleaseProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigService>(singletonCImpl, 14));
      this.provideRemoteConfigDatabase$remote_config_prodReleaseProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigDatabase>(singletonCImpl, 17));
      this.provideRemoteConfigDao$remote_config_prodReleaseProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigDao>(singletonCImpl, 16));
      this.provideRemoteConfigApiKeyProvider2 = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 18));
      // This raw provider must be assigned before the next line, because DoubleCheck.provider
      // wraps whatever the field holds at that moment; reversing the two lines would pass null.
      this.remoteConfigRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 11);
      // The raw cast adapts Provider<RemoteConfigRepository> to Provider<RemoteConfigDataSource>.
      // The repository is reached only through this cached binding, so one instance serves every
      // remote-config use case.
      this.bindRemoteConfigDataSource$remote_config_prodReleaseProvider = DoubleCheck.provider((Provider) remoteConfigRepositoryProvider);
      this.provideBroadcastersBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 21));
      this.provideBroadcastersService$broadcasters_prodReleaseProvider = DoubleCheck.provider(new SwitchingProvider<BroadcastersService>(singletonCImpl, 20));
      // Same two-step pattern as the remote-config repository: assign the raw provider, then wrap
      // it in the cached interface binding.
      this.broadcastersRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 19);
      this.bindBroadcastersDataSource$broadcasters_prodReleaseProvider = DoubleCheck.provider((Provider) broadcastersRepositoryProvider);
      this.provideFanscoreAuthProvider = DoubleCheck.provider(new SwitchingProvider<FanscoreAuthProvider>(singletonCImpl, 22));
      this.provideProfileDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDataSource>(singletonCImpl, 23));
      this.provideTicketsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TicketsDataSource>(singletonCImpl, 24));
      this.provideVideoGatewayDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<VideoGatewayDataSource>(singletonCImpl, 25));
      // Same pattern again. DataStoreLocalPrefsManager is reached only through the cached
      // LocalPrefsManager binding, so Splash and onboarding location share one instance.
      this.dataStoreLocalPrefsManagerProvider = new SwitchingProvider<>(singletonCImpl, 26);
      this.providePrefsManagerProvider = DoubleCheck.provider((Provider) dataStoreLocalPrefsManagerProvider);
      this.provideAuthProvider = DoubleCheck.provider(new SwitchingProvider<AuthProvider>(singletonCImpl, 27));
      // WorkManager is cached and built from the application Context; only the two ticket-event
      // use cases that take it ever resolve it.
      this.provideWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkManager>(singletonCImpl, 28));
    }

    @Override
    public void injectApp(App app) {
      // App receives its fields through injectApp2, which applies them in order: dispatchers, a
      // new coroutine scope built from those dispatchers, the slot 1 key string as the bridge
      // client id, and then the TagsHelper provider.
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set: no module contributes a value to this Boolean multibinding.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder tied to this root. Every retained component built from it
      // reads the same singleton providers.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new service builder tied to this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    private App injectApp2(App instance) {
      App_MembersInjector.injectCoroutineDispatchers(instance, provideCoroutineDispatchersProvider.get());
      // namedCoroutineScope() fetches the cached dispatchers again, so the scope and the
      // dispatchers field set one line earlier share one CoroutineDispatchers object.
      App_MembersInjector.injectApplicationScope(instance, namedCoroutineScope());
      App_MembersInjector.injectBridgeClientId(instance, provideRemoteConfigApiKeyProvider.get());
      // Passes the provider itself, not an instance, so App decides when and how often to build a
      // TagsHelper. Because this provider is not cached, each get() on it makes a new one.
      App_MembersInjector.injectTagsHelperProvider(instance, tagsHelperProvider);
      return instance;
    }

    /**
     * Resolves the 29 root-level bindings by id 0 to 28. Cases that need another binding read it
     * through singletonCImpl's fields, so cached dependencies are reused rather than rebuilt.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.belralin.icutils.utils.CoroutineDispatchers 
          return (T) AppModule_ProvideCoroutineDispatchersFactory.provideCoroutineDispatchers();

          case 1: // java.lang.String 
          // The Context is fetched from ApplicationContextModule on each resolution. Because this
          // binding is cached, the string is computed once per root component.
          return (T) BridgeModule_ProvideRemoteConfigApiKeyFactory.provideRemoteConfigApiKey(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.cysanix.football.burnley.push.TagsHelper 
          // Reads the cached TagsMediator and dispatchers; this is the one case here whose result
          // is not cached, so it runs on every get() of tagsHelperProvider.
          return (T) new TagsHelper(singletonCImpl.provideTagsMediatorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 3: // com.cysanix.notification.tags.core.data.TagsMediator 
          return (T) PushModule_ProvideTagsMediatorFactory.provideTagsMediator();

          case 4: // com.cysanix.football.burnley.navigation.Navigator 
          return (T) new Navigator(singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 5: // com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper 
          // Depends on the stream-play data source in case 6; the first get() here creates that
          // data source too, and both stay cached afterwards.
          return (T) new StreamPlayLiveContentHelper(singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideStreamPlayDataSourceProvider.get());

          case 6: // com.cysanix.video.streamamg.streamplay.domain.StreamPlayDataSource 
          return (T) AppModule_ProvideStreamPlayDataSourceFactory.provideStreamPlayDataSource();

          case 7: // com.cysanix.bridge.core.domain.BridgeDataSource 
          return (T) BridgeModule_ProvideBridgeDataSourceFactory.provideBridgeDataSource();

          case 8: // com.cysanix.analytics.core.domain.AnalyticsDataSource 
          return (T) AppModule_ProvideAnalyticsDataSourceFactory.provideAnalyticsDataSource();

          case 9: // com.cysanix.football.core.domain.FootballDataSource 
          return (T) MatchesModule_ProvideFootballDataSourceFactory.provideFootballDataSource();

          case 10: // com.cysanix.bridge.events.core.domain.BridgeEventsDataSource 
          return (T) BridgeModule_ProvideBridgeEventsDataSourceFactory.provideBridgeEventsDataSource();

          case 11: // com.cysanix.football.burnley.config.data.RemoteConfigRepository 
          // Takes the key from slot 18 (provideRemoteConfigApiKeyProvider2), not the slot 1 string
          // the ViewModels receive.
          return (T) new RemoteConfigRepository(singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideRemoteConfigRateLimiter$remote_config_prodReleaseProvider.get(), singletonCImpl.provideRemoteConfigService$remote_config_prodReleaseProvider.get(), singletonCImpl.provideRemoteConfigDao$remote_config_prodReleaseProvider.get(), singletonCImpl.provideRemoteConfigApiKeyProvider2.get());

          case 12: // com.belralin.icutils.utils.ratelimiter.RateLimiter 
          // The rate limiter is built over the cached SharedPreferences from case 13, so it and
          // any other shared-preferences user read one preferences object.
          return (T) RemoteConfigModule_ProvideRemoteConfigRateLimiter$remote_config_prodReleaseFactory.provideRemoteConfigRateLimiter$remote_config_prodRelease(singletonCImpl.provideSharedPrefsProvider.get());

          case 13: // android.content.SharedPreferences 
          return (T) AppModule_ProvideSharedPrefsFactory.provideSharedPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // com.cysanix.football.burnley.config.data.api.RemoteConfigService 
          return (T) RemoteConfigModule_ProvideRemoteConfigService$remote_config_prodReleaseFactory.provideRemoteConfigService$remote_config_prodRelease(singletonCImpl.provideRemoteConfigBaseUrlProvider.get());

          case 15: // java.lang.String 
          return (T) RemoteConfigModule_ProvideRemoteConfigBaseUrlFactory.provideRemoteConfigBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // com.cysanix.football.burnley.config.data.db.RemoteConfigDao 
          // The DAO is taken from the cached database in case 17, so the database is opened once
          // even if the DAO binding were resolved again.
          return (T) RemoteConfigModule_ProvideRemoteConfigDao$remote_config_prodReleaseFactory.provideRemoteConfigDao$remote_config_prodRelease(singletonCImpl.provideRemoteConfigDatabase$remote_config_prodReleaseProvider.get());

          case 17: // com.cysanix.football.burnley.config.data.db.RemoteConfigDatabase 
          return (T) RemoteConfigModule_ProvideRemoteConfigDatabase$remote_config_prodReleaseFactory.provideRemoteConfigDatabase$remote_config_prodRelease(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // java.lang.String 
          return (T) RemoteConfigModule_ProvideRemoteConfigApiKeyFactory.provideRemoteConfigApiKey();

          case 19: // com.cysanix.football.burnley.broadcasters.data.BroadcastersRepository 
          // Resolves the service (20), which is built from the base URL string (21). Both are
          // cached, so later repository lookups go through the cached wrapper and reach neither.
          return (T) new BroadcastersRepository(singletonCImpl.provideBroadcastersService$broadcasters_prodReleaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 20: // com.cysanix.football.burnley.broadcasters.data.BroadcastersService 
          return (T) BroadcastersModule_ProvideBroadcastersService$broadcasters_prodReleaseFactory.provideBroadcastersService$broadcasters_prodRelease(singletonCImpl.provideBroadcastersBaseUrlProvider.get());

          case 21: // java.lang.String 
          return (T) BroadcastersModule_ProvideBroadcastersBaseUrlFactory.provideBroadcastersBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.cysanix.fs2.auth.FanscoreAuthProvider 
          return (T) AppModule_ProvideFanscoreAuthProviderFactory.provideFanscoreAuthProvider();

          case 23: // com.cysanix.fs2.profile.core.domain.ProfileDataSource 
          return (T) AppModule_ProvideProfileDataSourceFactory.provideProfileDataSource();

          case 24: // com.cysanix.ticketing.core.domain.TicketsDataSource 
          return (T) TicketingModule_ProvideTicketsDataSourceFactory.provideTicketsDataSource();

          case 25: // com.cysanix.video.streamamg.core.domain.VideoGatewayDataSource 
          return (T) AppModule_ProvideVideoGatewayDataSourceFactory.provideVideoGatewayDataSource();

          case 26: // com.cysanix.football.burnley.localPrefs.DataStoreLocalPrefsManager 
          // Reached only through providePrefsManagerProvider's DoubleCheck, so only one instance
          // exists even though this id's own provider is raw.
          return (T) new DataStoreLocalPrefsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 27: // com.cysanix.auth2.core.AuthProvider 
          // A separate auth binding from case 22. SettingsViewModel is the only consumer in this
          // graph.
          return (T) AppModule_ProvideAuthProviderFactory.provideAuthProvider();

          case 28: // androidx.work.WorkManager 
          // WorkManager built from the application Context. It is shared by the two ticket use
          // cases that take it.
          return (T) TicketingModule_ProvideWorkManagerFactory.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Unreachable while ids stay in 0 to 28. An id assigned in initialize without a matching
          // case fails here, with its value, on first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
