/*
 * Declares the Dagger component tree for the application's dependency graph. It has a singleton
 * root, an activity-retained level, and activity, fragment, view, view-with-fragment, view model
 * and service levels below it. Each level is a nested abstract class whose annotation lists the
 * modules it installs. A parent reaches a child only through a builder module that names the child
 * as a subcomponent, paired with an entry-point interface the parent implements so Hilt's
 * component managers can fetch the child's builder. The chain runs SingletonC to ActivityRetainedC
 * and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC,
 * and FragmentC to ViewWithFragmentC.
 */
package com.cysanix.football.burnley;

import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormBottomSheetFragment_GeneratedInjector;
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel_HiltModules;
import com.cysanix.bridge.ui.compose.sheets.liveblog.BridgeLiveBlogBottomSheetFragment_GeneratedInjector;
import com.cysanix.bridge.ui.compose.sheets.liveblog.BridgeLiveBlogViewModel_HiltModules;
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollBottomSheetFragment_GeneratedInjector;
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel_HiltModules;
import com.cysanix.football.burnley.bridge.BridgeArticleViewModel_HiltModules;
import com.cysanix.football.burnley.bridge.di.BridgeModule;
import com.cysanix.football.burnley.broadcasters.di.BroadcastersBinds;
import com.cysanix.football.burnley.broadcasters.di.BroadcastersModule;
import com.cysanix.football.burnley.config.di.RemoteConfigBinds;
import com.cysanix.football.burnley.config.di.RemoteConfigModule;
import com.cysanix.football.burnley.di.AppModule;
import com.cysanix.football.burnley.home.HomeViewModel_HiltModules;
import com.cysanix.football.burnley.live.LiveAudioBottomSheetViewModel_HiltModules;
import com.cysanix.football.burnley.localPrefs.di.LocalPrefsBinds;
import com.cysanix.football.burnley.main.MainActivity_GeneratedInjector;
import com.cysanix.football.burnley.main.MainViewModel_HiltModules;
import com.cysanix.football.burnley.main.licences.LicencesViewModel_HiltModules;
import com.cysanix.football.burnley.matchcentre.MatchCentreViewModel_HiltModules;
import com.cysanix.football.burnley.matchcentre.stats.PlayerStatsViewModel_HiltModules;
import com.cysanix.football.burnley.matches.MatchesTeamViewModel_HiltModules;
import com.cysanix.football.burnley.matches.MatchesViewModel_HiltModules;
import com.cysanix.football.burnley.matches.di.MatchesModule;
import com.cysanix.football.burnley.matches.fixtures.FixturesViewModel_HiltModules;
import com.cysanix.football.burnley.matches.results.ResultsViewModel_HiltModules;
import com.cysanix.football.burnley.matches.table.TableViewModel_HiltModules;
import com.cysanix.football.burnley.menu.MoreMenuViewModel_HiltModules;
import com.cysanix.football.burnley.news.NewsFeedViewModel_HiltModules;
import com.cysanix.football.burnley.news.NewsIndexViewModel_HiltModules;
import com.cysanix.football.burnley.onboarding.OnboardingActivity_GeneratedInjector;
import com.cysanix.football.burnley.onboarding.OnboardingViewModel_HiltModules;
import com.cysanix.football.burnley.onboarding.location.OnboardingLocationViewModel_HiltModules;
import com.cysanix.football.burnley.onboarding.notifications.OnboardingNotificationsViewModel_HiltModules;
import com.cysanix.football.burnley.onboarding.welcome.OnboardingWelcomeViewModel_HiltModules;
import com.cysanix.football.burnley.push.di.PushModule;
import com.cysanix.football.burnley.settings.SettingsViewModel_HiltModules;
import com.cysanix.football.burnley.settings.notifications.NotificationPreferencesViewModel_HiltModules;
import com.cysanix.football.burnley.splash.SplashActivity_GeneratedInjector;
import com.cysanix.football.burnley.splash.SplashViewModel_HiltModules;
import com.cysanix.football.burnley.squad.PlayerProfileViewModel_HiltModules;
import com.cysanix.football.burnley.squad.SquadScreenViewModel_HiltModules;
import com.cysanix.football.burnley.squad.SquadsViewModel_HiltModules;
import com.cysanix.football.burnley.squad.stats.SquadStatsViewModel_HiltModules;
import com.cysanix.football.burnley.squad.stats.players.PlayersStatsViewModel_HiltModules;
import com.cysanix.football.burnley.squad.stats.team.TeamStatsViewModel_HiltModules;
import com.cysanix.football.burnley.ticketing.detail.TicketingDetailViewModel_HiltModules;
import com.cysanix.football.burnley.ticketing.di.TicketingModule;
import com.cysanix.football.burnley.ticketing.home.TicketingHomeViewModel_HiltModules;
import com.cysanix.football.burnley.ticketing.list.TicketingListViewModel_HiltModules;
import com.cysanix.football.burnley.ticketing.redeem.TicketingRedeemViewModel_HiltModules;
import com.cysanix.football.burnley.ticketing.transfer.TicketingTransferViewModel_HiltModules;
import com.cysanix.football.burnley.videos.VideosFeedViewModel_HiltModules;
import com.cysanix.football.burnley.videos.VideosIndexViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the nested components and modules, which Dagger finds through their
 * annotations.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps the holder itself from ever being instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Installed in SingletonC, so services get their component straight from the application root
   * and never see activity-level bindings. The subcomponents attribute is what makes ServiceC a
   * child of whichever component installs this module.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC's concrete builder under Hilt's generic ServiceComponentBuilder type. That
     * is the type SingletonC's service builder entry point returns, so without this binding the
     * lookup would have nothing to resolve to.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each view model component is built from the retained
   * component and can use its bindings, including the SavedStateHandle module installed there.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Code that asks for the generic ViewModelComponentBuilder receives ViewModelC's builder
     * through this binding.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC alongside the matching ActivityRetainedComponentBuilderEntryPoint that
   * SingletonC implements; the module and the entry point only work as a pair.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Lets the retained-component manager ask the root for a generic
     * ActivityRetainedComponentBuilder and get ActivityRetainedC's builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC a grandchild of SingletonC.
   * Activity-level objects can therefore depend on retained and singleton bindings, but not the
   * other way round.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Backs the ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so views created with a fragment can see fragment bindings,
   * unlike views under ViewC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Backs the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every fragment component is a child of its activity's component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Backs the FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views without a fragment get activity bindings but no fragment
   * bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Backs the ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          BridgeModule.class,
          BroadcastersBinds.class,
          BroadcastersModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LocalPrefsBinds.class,
          MatchesModule.class,
          PushModule.class,
          RemoteConfigBinds.class,
          RemoteConfigModule.class,
          TicketingModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Sits between the root and each activity. In Hilt this level outlives configuration changes,
   * which is why ViewModelC hangs from here rather than from ActivityC. The KeyModule entries
   * cover the same 38 view models whose BindsModule entries sit in ViewModelC, so adding or
   * removing a view model means updating both lists in step.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BridgeArticleViewModel_HiltModules.KeyModule.class,
          BridgeFormViewModel_HiltModules.KeyModule.class,
          BridgeLiveBlogViewModel_HiltModules.KeyModule.class,
          BridgePollViewModel_HiltModules.KeyModule.class,
          FixturesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LicencesViewModel_HiltModules.KeyModule.class,
          LiveAudioBottomSheetViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MatchCentreViewModel_HiltModules.KeyModule.class,
          MatchesTeamViewModel_HiltModules.KeyModule.class,
          MatchesViewModel_HiltModules.KeyModule.class,
          MoreMenuViewModel_HiltModules.KeyModule.class,
          NewsFeedViewModel_HiltModules.KeyModule.class,
          NewsIndexViewModel_HiltModules.KeyModule.class,
          NotificationPreferencesViewModel_HiltModules.KeyModule.class,
          OnboardingLocationViewModel_HiltModules.KeyModule.class,
          OnboardingNotificationsViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          OnboardingWelcomeViewModel_HiltModules.KeyModule.class,
          PlayerProfileViewModel_HiltModules.KeyModule.class,
          PlayerStatsViewModel_HiltModules.KeyModule.class,
          PlayersStatsViewModel_HiltModules.KeyModule.class,
          ResultsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SquadScreenViewModel_HiltModules.KeyModule.class,
          SquadStatsViewModel_HiltModules.KeyModule.class,
          SquadsViewModel_HiltModules.KeyModule.class,
          TableViewModel_HiltModules.KeyModule.class,
          TeamStatsViewModel_HiltModules.KeyModule.class,
          TicketingDetailViewModel_HiltModules.KeyModule.class,
          TicketingHomeViewModel_HiltModules.KeyModule.class,
          TicketingListViewModel_HiltModules.KeyModule.class,
          TicketingRedeemViewModel_HiltModules.KeyModule.class,
          TicketingTransferViewModel_HiltModules.KeyModule.class,
          VideosFeedViewModel_HiltModules.KeyModule.class,
          VideosIndexViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder. Extending the generic Hilt builder type is what allows the
    // @Binds in ActivityRetainedCBuilderModule to expose it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installs no modules of its own, so services receive only what SingletonC provides. It has no
   * child components.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through SingletonC's ServiceComponentBuilderEntryPoint by way of the binding in
     * ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Built once per view model from ActivityRetainedC. Its BindsModule entries, together with the
   * module for HiltViewModelFactory, supply the view models to that factory, which reaches them
   * through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          BridgeArticleViewModel_HiltModules.BindsModule.class,
          BridgeFormViewModel_HiltModules.BindsModule.class,
          BridgeLiveBlogViewModel_HiltModules.BindsModule.class,
          BridgePollViewModel_HiltModules.BindsModule.class,
          FixturesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LicencesViewModel_HiltModules.BindsModule.class,
          LiveAudioBottomSheetViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MatchCentreViewModel_HiltModules.BindsModule.class,
          MatchesTeamViewModel_HiltModules.BindsModule.class,
          MatchesViewModel_HiltModules.BindsModule.class,
          MoreMenuViewModel_HiltModules.BindsModule.class,
          NewsFeedViewModel_HiltModules.BindsModule.class,
          NewsIndexViewModel_HiltModules.BindsModule.class,
          NotificationPreferencesViewModel_HiltModules.BindsModule.class,
          OnboardingLocationViewModel_HiltModules.BindsModule.class,
          OnboardingNotificationsViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          OnboardingWelcomeViewModel_HiltModules.BindsModule.class,
          PlayerProfileViewModel_HiltModules.BindsModule.class,
          PlayerStatsViewModel_HiltModules.BindsModule.class,
          PlayersStatsViewModel_HiltModules.BindsModule.class,
          ResultsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SquadScreenViewModel_HiltModules.BindsModule.class,
          SquadStatsViewModel_HiltModules.BindsModule.class,
          SquadsViewModel_HiltModules.BindsModule.class,
          TableViewModel_HiltModules.BindsModule.class,
          TeamStatsViewModel_HiltModules.BindsModule.class,
          TicketingDetailViewModel_HiltModules.BindsModule.class,
          TicketingHomeViewModel_HiltModules.BindsModule.class,
          TicketingListViewModel_HiltModules.BindsModule.class,
          TicketingRedeemViewModel_HiltModules.BindsModule.class,
          TicketingTransferViewModel_HiltModules.BindsModule.class,
          VideosFeedViewModel_HiltModules.BindsModule.class,
          VideosIndexViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // The type bound in ViewModelCBuilderModule, requested whenever a new view model component is
    // needed.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Built once per activity from ActivityRetainedC. It injects the three activities whose injector
   * interfaces it implements, and supplies default view model factories through its two lifecycle
   * entry points. It installs the builder modules for FragmentC and ViewC and exposes their
   * builders through matching entry points, which makes fragments and views attached to the
   * activity its children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Requested through ActivityRetainedC's ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A leaf for views that have no fragment. With no modules of its own, it sees only bindings from
   * ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Returned by ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Built once per fragment as a child of ActivityC. It injects the three bottom sheet fragments
   * whose injectors it implements and supplies fragment-level default view model factories.
   * Installing ViewWithFragmentCBuilderModule and implementing the matching entry point is what
   * lets views created with a fragment get their own component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements BridgeFormBottomSheetFragment_GeneratedInjector,
      BridgeLiveBlogBottomSheetFragment_GeneratedInjector,
      BridgePollBottomSheetFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Returned by ActivityC's FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * The leaf below FragmentC. It has no modules, so all its bindings come from FragmentC and the
   * components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Returned by FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
