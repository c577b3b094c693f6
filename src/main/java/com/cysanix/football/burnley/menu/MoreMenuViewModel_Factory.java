/*
 * Creates MoreMenuViewModel instances from four providers: dispatchers, navigator, the social
 * media click use case and the login status use case. The constructor and create only store the
 * providers. get resolves all four each time it runs and passes them to newInstance, which invokes
 * the view model constructor, so every get call produces a fresh view model.
 */
package com.cysanix.football.burnley.menu;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.burnley.football.profile.GetLoginStatusUseCase;
import com.cysanix.football.burnley.common.ui.usecases.SocialMediaClickedUseCase;
import com.cysanix.football.burnley.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreMenuViewModel_Factory implements Factory<MoreMenuViewModel> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SocialMediaClickedUseCase> socialMediaClickedUseCaseProvider;

  private final Provider<GetLoginStatusUseCase> getLoginStatusUseCaseProvider;

  public MoreMenuViewModel_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SocialMediaClickedUseCase> socialMediaClickedUseCaseProvider,
      Provider<GetLoginStatusUseCase> getLoginStatusUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.navigatorProvider = navigatorProvider;
    this.socialMediaClickedUseCaseProvider = socialMediaClickedUseCaseProvider;
    this.getLoginStatusUseCaseProvider = getLoginStatusUseCaseProvider;
  }

  @Override
  public MoreMenuViewModel get() {
    // Providers are resolved in declaration order, and the results go straight to newInstance; an
    // exception from any provider stops the call before a view model is built.
    return newInstance(dispatchersProvider.get(), navigatorProvider.get(), socialMediaClickedUseCaseProvider.get(), getLoginStatusUseCaseProvider.get());
  }

  public static MoreMenuViewModel_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SocialMediaClickedUseCase> socialMediaClickedUseCaseProvider,
      Provider<GetLoginStatusUseCase> getLoginStatusUseCaseProvider) {
    return new MoreMenuViewModel_Factory(dispatchersProvider, navigatorProvider, socialMediaClickedUseCaseProvider, getLoginStatusUseCaseProvider);
  }

  /**
   * Takes already resolved dependencies in the same positional order as MoreMenuViewModel's
   * constructor, so both parameter lists have to change together.
   */
  public static MoreMenuViewModel newInstance(CoroutineDispatchers dispatchers, Navigator navigator,
      SocialMediaClickedUseCase socialMediaClickedUseCase,
      GetLoginStatusUseCase getLoginStatusUseCase) {
    return new MoreMenuViewModel(dispatchers, navigator, socialMediaClickedUseCase, getLoginStatusUseCase);
  }
}
