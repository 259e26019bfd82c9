/*
 * Supplies the BookmakerSidebarRunnerFactory by combining app preferences, functions config and
 * server config. The three providers are kept until get() asks for them. Their values then go
 * straight to the module's provideBookmakerBonusRunnerFactory through the static helper, which
 * also serves callers that already hold the dependencies. A null result from the module is
 * rejected with an exception instead of being returned.
 */
package ru.pelrorex.modules.bookmaker.bonus.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.bookmaker.bonus.runners.sidebar.BookmakerSidebarRunnerFactory;
import ru.pelrorex.modules.core.config.ServerConfig;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class BookmakerBonusModule_ProvideBookmakerBonusRunnerFactoryFactory implements Factory<BookmakerSidebarRunnerFactory> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  public BookmakerBonusModule_ProvideBookmakerBonusRunnerFactoryFactory(
      Provider<AppPreferences> prefsProvider, Provider<FunctionsConfig> functionsConfigProvider,
      Provider<ServerConfig> serverConfigProvider) {
    this.prefsProvider = prefsProvider;
    this.functionsConfigProvider = functionsConfigProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public BookmakerSidebarRunnerFactory get() {
    // Dependencies are resolved in the order preferences, functions config, server config on every
    // call. Nothing is cached in this class, so each get() runs the module method again.
    return provideBookmakerBonusRunnerFactory(prefsProvider.get(), functionsConfigProvider.get(), serverConfigProvider.get());
  }

  public static BookmakerBonusModule_ProvideBookmakerBonusRunnerFactoryFactory create(
      Provider<AppPreferences> prefsProvider, Provider<FunctionsConfig> functionsConfigProvider,
      Provider<ServerConfig> serverConfigProvider) {
    return new BookmakerBonusModule_ProvideBookmakerBonusRunnerFactoryFactory(prefsProvider, functionsConfigProvider, serverConfigProvider);
  }

  public static BookmakerSidebarRunnerFactory provideBookmakerBonusRunnerFactory(
      AppPreferences prefs, FunctionsConfig functionsConfig, ServerConfig serverConfig) {
    return Preconditions.checkNotNullFromProvides(BookmakerBonusModule.INSTANCE.provideBookmakerBonusRunnerFactory(prefs, functionsConfig, serverConfig));
  }
}
