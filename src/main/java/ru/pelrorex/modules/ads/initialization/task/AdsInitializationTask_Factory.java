/*
 * Supplies AdsInitializationTask objects. Each get asks three providers for an application
 * context, the ads config and analytics, then constructs the task from them. The static create and
 * newInstance allow direct construction without going through a provider.
 */
package ru.pelrorex.modules.ads.initialization.task;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.AdsConfig;
import ru.pelrorex.modules.core.analytics.core.Analytics;

public final class AdsInitializationTask_Factory implements Factory<AdsInitializationTask> {
  private final Provider<Context> appContextProvider;

  private final Provider<AdsConfig> adsConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdsInitializationTask_Factory(Provider<Context> appContextProvider,
      Provider<AdsConfig> adsConfigProvider, Provider<Analytics> analyticsProvider) {
    this.appContextProvider = appContextProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Constructs a new task on each call; this factory stores no instance between calls.
   */
  @Override
  public AdsInitializationTask get() {
    // The context comes from appContextProvider, and the task stores whatever that provider
    // returns as its appContext argument.
    return newInstance(appContextProvider.get(), adsConfigProvider.get(), analyticsProvider.get());
  }

  public static AdsInitializationTask_Factory create(Provider<Context> appContextProvider,
      Provider<AdsConfig> adsConfigProvider, Provider<Analytics> analyticsProvider) {
    return new AdsInitializationTask_Factory(appContextProvider, adsConfigProvider, analyticsProvider);
  }

  /**
   * Static path that builds a task straight from values the caller already has.
   */
  public static AdsInitializationTask newInstance(Context appContext, AdsConfig adsConfig,
      Analytics analytics) {
    return new AdsInitializationTask(appContext, adsConfig, analytics);
  }
}
