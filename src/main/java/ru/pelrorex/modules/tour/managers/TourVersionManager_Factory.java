/*
 * Builds TourVersionManager instances for Dagger from four providers: a Context, AppPreferences,
 * Analytics and ApplicationConfig.
 */
package ru.pelrorex.modules.tour.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class TourVersionManager_Factory implements Factory<TourVersionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ApplicationConfig> configProvider;

  public TourVersionManager_Factory(Provider<Context> contextProvider,
      Provider<AppPreferences> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<ApplicationConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TourVersionManager get() {
    // Each call takes values from all four providers and constructs a new manager, so this factory
    // never keeps one itself.
    return newInstance(contextProvider.get(), prefsProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  /**
   * Wraps the providers in a factory without resolving any of them yet.
   */
  public static TourVersionManager_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferences> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<ApplicationConfig> configProvider) {
    return new TourVersionManager_Factory(contextProvider, prefsProvider, analyticsProvider, configProvider);
  }

  /**
   * Constructs the manager directly from dependencies that are already resolved, in the same
   * argument order as the TourVersionManager constructor.
   */
  public static TourVersionManager newInstance(Context context, AppPreferences prefs,
      Analytics analytics, ApplicationConfig config) {
    return new TourVersionManager(context, prefs, analytics, config);
  }
}
