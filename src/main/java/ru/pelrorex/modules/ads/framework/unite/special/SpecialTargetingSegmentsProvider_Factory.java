/*
 * Builds SpecialTargetingSegmentsProvider from five providers: an application Context, a
 * CoroutineScope, the ApplicationConfig, a SpecialTargetingSegmentsApi and AppPreferences. The
 * constructor and create only store the providers. Each get resolves every provider once and hands
 * the values to newInstance, which passes them in that same order to the
 * SpecialTargetingSegmentsProvider constructor. The resulting object is one of the inputs taken by
 * SpecialTargetingBuilder.Factory.
 */
package ru.pelrorex.modules.ads.framework.unite.special;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.ads.framework.unite.special.segments.SpecialTargetingSegmentsApi;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class SpecialTargetingSegmentsProvider_Factory implements Factory<SpecialTargetingSegmentsProvider> {
  private final Provider<Context> appContextProvider;

  /**
   * The scope is taken from a provider and passed straight through; this factory neither starts
   * nor cancels it.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ApplicationConfig> configProvider;

  private final Provider<SpecialTargetingSegmentsApi> apiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public SpecialTargetingSegmentsProvider_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<ApplicationConfig> configProvider,
      Provider<SpecialTargetingSegmentsApi> apiProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SpecialTargetingSegmentsProvider get() {
    // Each call returns a new instance, and this class keeps no reference to it.
    return newInstance(appContextProvider.get(), applicationScopeProvider.get(), configProvider.get(), apiProvider.get(), appPreferencesProvider.get());
  }

  public static SpecialTargetingSegmentsProvider_Factory create(
      Provider<Context> appContextProvider, Provider<CoroutineScope> applicationScopeProvider,
      Provider<ApplicationConfig> configProvider,
      Provider<SpecialTargetingSegmentsApi> apiProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new SpecialTargetingSegmentsProvider_Factory(appContextProvider, applicationScopeProvider, configProvider, apiProvider, appPreferencesProvider);
  }

  public static SpecialTargetingSegmentsProvider newInstance(Context appContext,
      CoroutineScope applicationScope, ApplicationConfig config, SpecialTargetingSegmentsApi api,
      AppPreferences appPreferences) {
    // The parameter order here must match the constructor; the two config-like values
    // (ApplicationConfig and AppPreferences) sit in different positions.
    return new SpecialTargetingSegmentsProvider(appContext, applicationScope, config, api, appPreferences);
  }
}
