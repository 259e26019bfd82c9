/*
 * Builds an ISidebarRunnerFactory from a CategoriesManager and a SportEtalonConfig by delegating
 * to FeedModule.INSTANCE.provideArticlesSidebarRunnerFactory. The factory keeps one provider for
 * each dependency. get() resolves them, category manager first and config second, then passes both
 * to the static method. The static method enforces a non-null result from the module. create is a
 * thin wrapper around the constructor with the same two providers.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class FeedModule_ProvideArticlesSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<SportEtalonConfig> sportEtalonConfigProvider;

  /**
   * The providers are stored unresolved, so neither dependency is created until get() runs.
   */
  public FeedModule_ProvideArticlesSidebarRunnerFactoryFactory(
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<SportEtalonConfig> sportEtalonConfigProvider) {
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.sportEtalonConfigProvider = sportEtalonConfigProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // Arguments are evaluated left to right, so the categories manager is obtained before the
    // config; this matters only if either provider has side effects.
    return provideArticlesSidebarRunnerFactory(categoriesManagerProvider.get(), sportEtalonConfigProvider.get());
  }

  public static FeedModule_ProvideArticlesSidebarRunnerFactoryFactory create(
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<SportEtalonConfig> sportEtalonConfigProvider) {
    return new FeedModule_ProvideArticlesSidebarRunnerFactoryFactory(categoriesManagerProvider, sportEtalonConfigProvider);
  }

  public static ISidebarRunnerFactory provideArticlesSidebarRunnerFactory(
      CategoriesManager categoriesManager, SportEtalonConfig sportEtalonConfig) {
    // A null returned by the module method throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideArticlesSidebarRunnerFactory(categoriesManager, sportEtalonConfig));
  }
}
