/*
 * Dagger factory that constructs a task runner from its two provided dependencies; there is no
 * members injector, so the constructor does all the injection.
 */
package ru.pelrorex.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.analytics.CrashlyticsAdapter;
import ru.pelrorex.events.EventManager;

public final class TaskRunner_Factory implements Factory<TaskRunner> {
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<CrashlyticsAdapter> crashlyticsAdapterProvider;

  public TaskRunner_Factory(
      Provider<EventManager> eventManagerProvider,
      Provider<CrashlyticsAdapter> crashlyticsAdapterProvider) {
    // These null checks run only when Java assertions are enabled.
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert crashlyticsAdapterProvider != null;
    this.crashlyticsAdapterProvider = crashlyticsAdapterProvider;
  }

  @Override
  public TaskRunner get() {
    // Each get call creates a new runner, so each runner carries its own token and task list.
    return new TaskRunner(eventManagerProvider.get(), crashlyticsAdapterProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<TaskRunner> create(
      Provider<EventManager> eventManagerProvider,
      Provider<CrashlyticsAdapter> crashlyticsAdapterProvider) {
    return new TaskRunner_Factory(eventManagerProvider, crashlyticsAdapterProvider);
  }
}
