/*
 * Builds a new TaskRunner on every get() from the current EventManager and CrashlyticsAdapter.
 */
package ru.pelrorex.core.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.analytics.CrashlyticsAdapter;
import ru.pelrorex.manager.EventManager;

public final class TaskRunner_Factory implements Factory<TaskRunner> {
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<CrashlyticsAdapter> crashlyticsAdapterProvider;

  public TaskRunner_Factory(
      Provider<EventManager> eventManagerProvider,
      Provider<CrashlyticsAdapter> crashlyticsAdapterProvider) {
    // The asserts check for null providers only when assertions are enabled.
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert crashlyticsAdapterProvider != null;
    this.crashlyticsAdapterProvider = crashlyticsAdapterProvider;
  }

  @Override
  public TaskRunner get() {
    // A new instance per call matters because a runner keeps token and tasks in mutable fields,
    // and TaskExecutor fetches one per task.
    return new TaskRunner(eventManagerProvider.get(), crashlyticsAdapterProvider.get());
  }

  public static Factory<TaskRunner> create(
      Provider<EventManager> eventManagerProvider,
      Provider<CrashlyticsAdapter> crashlyticsAdapterProvider) {
    return new TaskRunner_Factory(eventManagerProvider, crashlyticsAdapterProvider);
  }
}
