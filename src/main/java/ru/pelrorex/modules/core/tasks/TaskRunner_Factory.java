/*
 * Creates TaskRunner instances from three providers. On each get it pulls a config, event manager
 * and crash adapter from them and passes these to the constructor in that order. create wraps
 * providers into a factory, and newInstance builds a runner from values already in hand.
 */
package ru.pelrorex.modules.core.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.CrashlyticsAdapter;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.events.EventManager;

public final class TaskRunner_Factory implements Factory<TaskRunner> {
  private final Provider<ApplicationConfig> configProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<CrashlyticsAdapter> crashlyticsAdapterProvider;

  public TaskRunner_Factory(Provider<ApplicationConfig> configProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<CrashlyticsAdapter> crashlyticsAdapterProvider) {
    this.configProvider = configProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.crashlyticsAdapterProvider = crashlyticsAdapterProvider;
  }

  /**
   * Each call returns a new runner, so withParams state set on one runner is not shared with
   * runners from later calls.
   */
  @Override
  public TaskRunner get() {
    return newInstance(configProvider.get(), eventManagerProvider.get(), crashlyticsAdapterProvider.get());
  }

  public static TaskRunner_Factory create(Provider<ApplicationConfig> configProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<CrashlyticsAdapter> crashlyticsAdapterProvider) {
    return new TaskRunner_Factory(configProvider, eventManagerProvider, crashlyticsAdapterProvider);
  }

  /**
   * The arguments go straight to the TaskRunner constructor, so their order must match it.
   */
  public static TaskRunner newInstance(ApplicationConfig config, EventManager eventManager,
      CrashlyticsAdapter crashlyticsAdapter) {
    return new TaskRunner(config, eventManager, crashlyticsAdapter);
  }
}
