/*
 * Builds SpecialTargetingUserGroupProvider from an application Context and a CoroutineScope, the
 * same pair that leads the segments provider's dependencies. The create method stores the two
 * providers, and each get resolves both and constructs a new instance through newInstance.
 */
package ru.pelrorex.modules.ads.framework.unite.special;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SpecialTargetingUserGroupProvider_Factory implements Factory<SpecialTargetingUserGroupProvider> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public SpecialTargetingUserGroupProvider_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.appContextProvider = appContextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public SpecialTargetingUserGroupProvider get() {
    // Both providers are asked again on each call, so a new SpecialTargetingUserGroupProvider is
    // returned every time.
    return newInstance(appContextProvider.get(), applicationScopeProvider.get());
  }

  public static SpecialTargetingUserGroupProvider_Factory create(
      Provider<Context> appContextProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new SpecialTargetingUserGroupProvider_Factory(appContextProvider, applicationScopeProvider);
  }

  public static SpecialTargetingUserGroupProvider newInstance(Context appContext,
      CoroutineScope applicationScope) {
    // Lets callers that already hold a Context and a scope build the object without going through
    // providers.
    return new SpecialTargetingUserGroupProvider(appContext, applicationScope);
  }
}
