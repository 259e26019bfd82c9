/*
 * Builds SessionsTracker instances for Dagger's object graph from five injected providers. The
 * providers are stored at construction and resolved only inside get(), which passes their current
 * values to newInstance in a fixed order: context, coroutine scope, session manager, shared
 * preferences, analytics. create is a static shorthand for the constructor. newInstance lets a
 * caller that already holds all five dependencies build a tracker without any providers.
 */
package ru.pelrorex.modules.core.user;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.analytics.RxAnalytics;

public final class SessionsTracker_Factory implements Factory<SessionsTracker> {
  /**
   * Providers are held unresolved, so building the factory itself does not create any dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<RxAnalytics> rxAnalyticsProvider;

  public SessionsTracker_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<RxAnalytics> rxAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.rxAnalyticsProvider = rxAnalyticsProvider;
  }

  @Override
  public SessionsTracker get() {
    // Every call constructs a new SessionsTracker. Whether the dependencies it receives are shared
    // between calls depends on how each provider is bound.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get(), sessionManagerProvider.get(), sharedPrefsProvider.get(), rxAnalyticsProvider.get());
  }

  public static SessionsTracker_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<RxAnalytics> rxAnalyticsProvider) {
    return new SessionsTracker_Factory(contextProvider, coroutineScopeProvider, sessionManagerProvider, sharedPrefsProvider, rxAnalyticsProvider);
  }

  public static SessionsTracker newInstance(Context context, CoroutineScope coroutineScope,
      SessionManager sessionManager, SharedPreferences sharedPrefs, RxAnalytics rxAnalytics) {
    return new SessionsTracker(context, coroutineScope, sessionManager, sharedPrefs, rxAnalytics);
  }
}
