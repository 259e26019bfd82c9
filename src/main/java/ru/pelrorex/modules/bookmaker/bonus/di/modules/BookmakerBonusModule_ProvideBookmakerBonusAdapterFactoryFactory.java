/*
 * Supplies the ISidebarItemAdapterFactory that BookmakerBonusModule builds from six dependencies:
 * ad holder, router, functions config, sidebar runner factory, age policy and the bonuses remote
 * config. The providers are stored at construction and resolved only when get() runs. Their values
 * go through the static provide method to the module's shared INSTANCE. The result is null-checked
 * before it is returned, so a module method that returns null fails here rather than later in the
 * graph.
 */
package ru.pelrorex.modules.bookmaker.bonus.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.bookmaker.bonus.runners.sidebar.BookmakerSidebarRunnerFactory;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.AgePolicyProvider;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.remoteconfig.BookmakerBonusesRemoteConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.core.ads.ShowAdHolder;

public final class BookmakerBonusModule_ProvideBookmakerBonusAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final Provider<ShowAdHolder> showAdHolderProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  /**
   * This is the same type that the module's provideBookmakerBonusRunnerFactory method returns.
   */
  private final Provider<BookmakerSidebarRunnerFactory> factoryProvider;

  private final Provider<AgePolicyProvider> agePolicyProvider;

  private final Provider<BookmakerBonusesRemoteConfig> remoteConfigProvider;

  public BookmakerBonusModule_ProvideBookmakerBonusAdapterFactoryFactory(
      Provider<ShowAdHolder> showAdHolderProvider, Provider<MainRouter> routerProvider,
      Provider<FunctionsConfig> functionsConfigProvider,
      Provider<BookmakerSidebarRunnerFactory> factoryProvider,
      Provider<AgePolicyProvider> agePolicyProvider,
      Provider<BookmakerBonusesRemoteConfig> remoteConfigProvider) {
    this.showAdHolderProvider = showAdHolderProvider;
    this.routerProvider = routerProvider;
    this.functionsConfigProvider = functionsConfigProvider;
    this.factoryProvider = factoryProvider;
    this.agePolicyProvider = agePolicyProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // Each get() call resolves all six providers in constructor order before the module method
    // runs. No instance is cached here, so any reuse of the adapter factory depends on how this
    // factory is bound.
    return provideBookmakerBonusAdapterFactory(showAdHolderProvider.get(), routerProvider.get(), functionsConfigProvider.get(), factoryProvider.get(), agePolicyProvider.get(), remoteConfigProvider.get());
  }

  public static BookmakerBonusModule_ProvideBookmakerBonusAdapterFactoryFactory create(
      Provider<ShowAdHolder> showAdHolderProvider, Provider<MainRouter> routerProvider,
      Provider<FunctionsConfig> functionsConfigProvider,
      Provider<BookmakerSidebarRunnerFactory> factoryProvider,
      Provider<AgePolicyProvider> agePolicyProvider,
      Provider<BookmakerBonusesRemoteConfig> remoteConfigProvider) {
    return new BookmakerBonusModule_ProvideBookmakerBonusAdapterFactoryFactory(showAdHolderProvider, routerProvider, functionsConfigProvider, factoryProvider, agePolicyProvider, remoteConfigProvider);
  }

  public static ISidebarItemAdapterFactory provideBookmakerBonusAdapterFactory(
      ShowAdHolder showAdHolder, MainRouter router, FunctionsConfig functionsConfig,
      BookmakerSidebarRunnerFactory factory, AgePolicyProvider agePolicyProvider,
      BookmakerBonusesRemoteConfig remoteConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // which keeps a null adapter factory out of injected code.
    return Preconditions.checkNotNullFromProvides(BookmakerBonusModule.INSTANCE.provideBookmakerBonusAdapterFactory(showAdHolder, router, functionsConfig, factory, agePolicyProvider, remoteConfig));
  }
}
