/*
 * Supplies RecommenderABTest objects to the injection graph. The five providers are stored by the
 * constructor or by the static create. Each get call pulls one value from every provider, in the
 * order abConfig, context, applicationConfig, preferences, analytics, and hands them to
 * newInstance. newInstance calls the RecommenderABTest constructor with that same order. Nothing
 * is cached in this class, so whether repeated get calls share one test object depends on the
 * providers and their callers.
 */
package ru.pelrorex.modules.core.ab.tests;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.remoteconfig.ab.RecommenderABRemoteConfig;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class RecommenderABTest_Factory implements Factory<RecommenderABTest> {
  private final Provider<RecommenderABRemoteConfig> abConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApplicationConfig> applicationConfigProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public RecommenderABTest_Factory(Provider<RecommenderABRemoteConfig> abConfigProvider,
      Provider<Context> contextProvider, Provider<ApplicationConfig> applicationConfigProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    this.abConfigProvider = abConfigProvider;
    this.contextProvider = contextProvider;
    this.applicationConfigProvider = applicationConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RecommenderABTest get() {
    // Providers are queried in argument order on every call, and an exception from any of them
    // leaves get before a test object is built.
    return newInstance(abConfigProvider.get(), contextProvider.get(), applicationConfigProvider.get(), preferencesProvider.get(), analyticsProvider.get());
  }

  public static RecommenderABTest_Factory create(
      Provider<RecommenderABRemoteConfig> abConfigProvider, Provider<Context> contextProvider,
      Provider<ApplicationConfig> applicationConfigProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    return new RecommenderABTest_Factory(abConfigProvider, contextProvider, applicationConfigProvider, preferencesProvider, analyticsProvider);
  }

  public static RecommenderABTest newInstance(RecommenderABRemoteConfig abConfig, Context context,
      ApplicationConfig applicationConfig, AppPreferences preferences, Analytics analytics) {
    return new RecommenderABTest(abConfig, context, applicationConfig, preferences, analytics);
  }
}
