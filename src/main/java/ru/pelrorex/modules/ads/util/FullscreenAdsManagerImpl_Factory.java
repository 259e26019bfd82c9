/*
 * Supplies FullscreenAdsManagerImpl objects from six dependencies: screen counter, session
 * manager, fullscreen ad holder, fullscreen ad loader, analytics and application coroutine scope.
 * Each get asks all six providers for a value when it is called and passes the values, in that
 * order, to the manager's constructor. The holder and loader come through their own providers, so
 * their lifetimes are set wherever those providers are defined, not here.
 */
package ru.pelrorex.modules.ads.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.ads.framework.fullscreen.FullscreenAdLoader;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.user.ContentScreenCounter;
import ru.pelrorex.modules.core.user.SessionManager;

public final class FullscreenAdsManagerImpl_Factory implements Factory<FullscreenAdsManagerImpl> {
  private final Provider<ContentScreenCounter> screenCounterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Whether the manager shares one holder with other users depends on this provider; this class
   * only calls get on it.
   */
  private final Provider<FullscreenAdHolder> fullscreenAdHolderProvider;

  private final Provider<FullscreenAdLoader> fullscreenAdLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The scope is passed through as given; this factory neither starts nor cancels it.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  public FullscreenAdsManagerImpl_Factory(Provider<ContentScreenCounter> screenCounterProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FullscreenAdHolder> fullscreenAdHolderProvider,
      Provider<FullscreenAdLoader> fullscreenAdLoaderProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineScope> applicationScopeProvider) {
    this.screenCounterProvider = screenCounterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.fullscreenAdHolderProvider = fullscreenAdHolderProvider;
    this.fullscreenAdLoaderProvider = fullscreenAdLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  /**
   * Each call constructs a new manager; this class keeps no instance between calls.
   */
  @Override
  public FullscreenAdsManagerImpl get() {
    // All six providers are read in constructor order; if any of them throws, no manager is
    // created, and the providers after it are not called.
    return newInstance(screenCounterProvider.get(), sessionManagerProvider.get(), fullscreenAdHolderProvider.get(), fullscreenAdLoaderProvider.get(), analyticsProvider.get(), applicationScopeProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static FullscreenAdsManagerImpl_Factory create(
      Provider<ContentScreenCounter> screenCounterProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FullscreenAdHolder> fullscreenAdHolderProvider,
      Provider<FullscreenAdLoader> fullscreenAdLoaderProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new FullscreenAdsManagerImpl_Factory(screenCounterProvider, sessionManagerProvider, fullscreenAdHolderProvider, fullscreenAdLoaderProvider, analyticsProvider, applicationScopeProvider);
  }

  /**
   * Static path for callers that already hold all six values; the arguments are passed
   * positionally, so they must stay in the manager's constructor order.
   */
  public static FullscreenAdsManagerImpl newInstance(ContentScreenCounter screenCounter,
      SessionManager sessionManager, FullscreenAdHolder fullscreenAdHolder,
      FullscreenAdLoader fullscreenAdLoader, Analytics analytics, CoroutineScope applicationScope) {
    return new FullscreenAdsManagerImpl(screenCounter, sessionManager, fullscreenAdHolder, fullscreenAdLoader, analytics, applicationScope);
  }
}
