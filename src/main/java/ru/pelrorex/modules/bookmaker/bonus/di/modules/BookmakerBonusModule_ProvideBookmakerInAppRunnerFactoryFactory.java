/*
 * Supplies an IRunnerFactory built by the module's provideBookmakerInAppRunnerFactory from app
 * preferences and server config. Both providers are resolved on each get(), in that order. The
 * module's result passes through a null check that throws instead of returning null. The static
 * create() and provide methods let callers build the factory or the runner factory directly.
 */
package ru.pelrorex.modules.bookmaker.bonus.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.IRunnerFactory;
import ru.pelrorex.modules.core.config.ServerConfig;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class BookmakerBonusModule_ProvideBookmakerInAppRunnerFactoryFactory implements Factory<IRunnerFactory> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  public BookmakerBonusModule_ProvideBookmakerInAppRunnerFactoryFactory(
      Provider<AppPreferences> prefsProvider, Provider<ServerConfig> serverConfigProvider) {
    this.prefsProvider = prefsProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public IRunnerFactory get() {
    // Resolution happens on every call and no instance is held here, so any sharing of the runner
    // factory depends on how this factory is bound.
    return provideBookmakerInAppRunnerFactory(prefsProvider.get(), serverConfigProvider.get());
  }

  public static BookmakerBonusModule_ProvideBookmakerInAppRunnerFactoryFactory create(
      Provider<AppPreferences> prefsProvider, Provider<ServerConfig> serverConfigProvider) {
    return new BookmakerBonusModule_ProvideBookmakerInAppRunnerFactoryFactory(prefsProvider, serverConfigProvider);
  }

  public static IRunnerFactory provideBookmakerInAppRunnerFactory(AppPreferences prefs,
      ServerConfig serverConfig) {
    return Preconditions.checkNotNullFromProvides(BookmakerBonusModule.INSTANCE.provideBookmakerInAppRunnerFactory(prefs, serverConfig));
  }
}
