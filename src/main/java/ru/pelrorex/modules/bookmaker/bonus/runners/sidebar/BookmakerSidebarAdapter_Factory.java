/*
 * Builds BookmakerSidebarAdapter instances for a given SidebarItemConfig, combining that per-call
 * config with six dependencies taken from Providers. The constructor or create only stores the
 * providers. get resolves every provider on each call and forwards the results with the config to
 * newInstance, which calls the adapter constructor. One factory can serve many sidebar items, and
 * each call produces a separate adapter.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.AgePolicyProvider;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.remoteconfig.BookmakerBonusesRemoteConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

public final class BookmakerSidebarAdapter_Factory {
  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  /**
   * Resolves to a BookmakerRunner.Factory rather than a runner, and the adapter receives that
   * factory object.
   */
  private final Provider<BookmakerRunner.Factory> bookmakerRunnerFactoryProvider;

  /**
   * This field is a Provider of AgePolicyProvider, whereas the newInstance parameter with the same
   * name is the resolved AgePolicyProvider itself.
   */
  private final Provider<AgePolicyProvider> agePolicyProvider;

  private final Provider<BookmakerBonusesRemoteConfig> remoteConfigProvider;

  public BookmakerSidebarAdapter_Factory(Provider<ShowAdHolder> showAdProvider,
      Provider<MainRouter> routerProvider,
      Provider<FunctionsConfig> functionsConfigProvider,
      Provider<BookmakerRunner.Factory> bookmakerRunnerFactoryProvider,
      Provider<AgePolicyProvider> agePolicyProvider,
      Provider<BookmakerBonusesRemoteConfig> remoteConfigProvider) {
    this.showAdProvider = showAdProvider;
    this.routerProvider = routerProvider;
    this.functionsConfigProvider = functionsConfigProvider;
    this.bookmakerRunnerFactoryProvider = bookmakerRunnerFactoryProvider;
    this.agePolicyProvider = agePolicyProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * The config comes first, followed by the resolved dependencies in field order, matching
   * newInstance and the adapter constructor.
   */
  public BookmakerSidebarAdapter get(SidebarItemConfig itemConfig) {
    return newInstance(itemConfig, showAdProvider.get(), routerProvider.get(), functionsConfigProvider.get(), bookmakerRunnerFactoryProvider.get(), agePolicyProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static equivalent of the constructor without caching, so every call creates a distinct
   * factory.
   */
  public static BookmakerSidebarAdapter_Factory create(Provider<ShowAdHolder> showAdProvider,
      Provider<MainRouter> routerProvider,
      Provider<FunctionsConfig> functionsConfigProvider,
      Provider<BookmakerRunner.Factory> bookmakerRunnerFactoryProvider,
      Provider<AgePolicyProvider> agePolicyProvider,
      Provider<BookmakerBonusesRemoteConfig> remoteConfigProvider) {
    return new BookmakerSidebarAdapter_Factory(showAdProvider, routerProvider, functionsConfigProvider, bookmakerRunnerFactoryProvider, agePolicyProvider, remoteConfigProvider);
  }

  /**
   * Accepts already-resolved values and passes them straight to the adapter constructor, bypassing
   * the providers.
   */
  public static BookmakerSidebarAdapter newInstance(SidebarItemConfig itemConfig,
      ShowAdHolder showAd, MainRouter router, FunctionsConfig functionsConfig,
      BookmakerRunner.Factory bookmakerRunnerFactory, AgePolicyProvider agePolicyProvider,
      BookmakerBonusesRemoteConfig remoteConfig) {
    return new BookmakerSidebarAdapter(itemConfig, showAd, router, functionsConfig, bookmakerRunnerFactory, agePolicyProvider, remoteConfig);
  }
}
