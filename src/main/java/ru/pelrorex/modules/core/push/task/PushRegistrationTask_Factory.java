/*
 * Builds PushRegistrationTask objects from four providers. The constructor only keeps the
 * providers. Each get() reads all four and passes the values to newInstance, so every call returns
 * a new task. newInstance also lets a caller that already holds the values build a task without
 * providers.
 */
package ru.pelrorex.modules.core.push.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.api.PushApiWrapper;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.push.PushPreferences;

public final class PushRegistrationTask_Factory implements Factory<PushRegistrationTask> {
  private final Provider<ApplicationConfig> configProvider;

  private final Provider<PushApiWrapper> apiProvider;

  private final Provider<PushPreferences> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public PushRegistrationTask_Factory(Provider<ApplicationConfig> configProvider,
      Provider<PushApiWrapper> apiProvider, Provider<PushPreferences> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PushRegistrationTask get() {
    // The argument order (config, api, prefs, analytics) must match newInstance and the task
    // constructor. The providers are read here, not when the factory is built.
    return newInstance(configProvider.get(), apiProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  public static PushRegistrationTask_Factory create(Provider<ApplicationConfig> configProvider,
      Provider<PushApiWrapper> apiProvider, Provider<PushPreferences> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new PushRegistrationTask_Factory(configProvider, apiProvider, prefsProvider, analyticsProvider);
  }

  /**
   * Skips the providers and hands already resolved values straight to the task constructor.
   */
  public static PushRegistrationTask newInstance(ApplicationConfig config, PushApiWrapper api,
      PushPreferences prefs, Analytics analytics) {
    return new PushRegistrationTask(config, api, prefs, analytics);
  }
}
