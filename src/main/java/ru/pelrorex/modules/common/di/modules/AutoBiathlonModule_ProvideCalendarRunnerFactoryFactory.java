/*
 * Supplies the calendar runner factory to the object graph by handing the app's sport config to
 * AutoBiathlonModule. An instance wraps a config provider and queries it on each get. The static
 * method lets callers pass a config directly.
 */
package ru.pelrorex.modules.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Dagger factory of AutoBiathlonModule.provideCalendarRunnerFactory: the calendar runner of the app's sport.
 */
public final class AutoBiathlonModule_ProvideCalendarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<SportEtalonConfig> configProvider;

  public AutoBiathlonModule_ProvideCalendarRunnerFactoryFactory(Provider<SportEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // Asks the provider and the module on every call; nothing is cached here.
    return provideCalendarRunnerFactory(configProvider.get());
  }

  public static AutoBiathlonModule_ProvideCalendarRunnerFactoryFactory create(Provider<SportEtalonConfig> configProvider) {
    return new AutoBiathlonModule_ProvideCalendarRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideCalendarRunnerFactory(SportEtalonConfig config) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AutoBiathlonModule.INSTANCE.provideCalendarRunnerFactory(config));
  }
}
