/*
 * Supplies AdsManager instances to Dagger from three providers: a content screen counter, a
 * fullscreen ad holder and a coroutine scope. get() resolves each provider at call time and hands
 * the values to newInstance, so every call produces a new AdsManager. create is a static wrapper
 * around the constructor.
 */
package ru.pelrorex.modules.core.util.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.user.ContentScreenCounter;

public final class AdsManager_Factory implements Factory<AdsManager> {
  private final Provider<ContentScreenCounter> screenCounterProvider;

  private final Provider<FullscreenAdHolder> fullscreenAdHolderProvider;

  /**
   * This scope reaches AdsManager as its applicationScope argument. Its lifetime is set by
   * whatever binding supplies it.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  public AdsManager_Factory(Provider<ContentScreenCounter> screenCounterProvider,
      Provider<FullscreenAdHolder> fullscreenAdHolderProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.screenCounterProvider = screenCounterProvider;
    this.fullscreenAdHolderProvider = fullscreenAdHolderProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public AdsManager get() {
    return newInstance(screenCounterProvider.get(), fullscreenAdHolderProvider.get(), applicationScopeProvider.get());
  }

  public static AdsManager_Factory create(Provider<ContentScreenCounter> screenCounterProvider,
      Provider<FullscreenAdHolder> fullscreenAdHolderProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new AdsManager_Factory(screenCounterProvider, fullscreenAdHolderProvider, applicationScopeProvider);
  }

  public static AdsManager newInstance(ContentScreenCounter screenCounter,
      FullscreenAdHolder fullscreenAdHolder, CoroutineScope applicationScope) {
    // Parameter order follows the AdsManager constructor: counter, then ad holder, then scope.
    return new AdsManager(screenCounter, fullscreenAdHolder, applicationScope);
  }
}
