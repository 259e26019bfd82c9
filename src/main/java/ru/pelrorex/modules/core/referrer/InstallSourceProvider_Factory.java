/*
 * Builds InstallSourceProvider objects from a Context, a coroutine scope, an androidId string, the
 * InstallSourceApi and AppPreferences. get() reads four of the providers at once. The api provider
 * is instead wrapped in a Lazy, so the InstallSourceApi is only obtained when the new object first
 * asks for it.
 */
package ru.pelrorex.modules.core.referrer;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.api.services.InstallSourceApi;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class InstallSourceProvider_Factory implements Factory<InstallSourceProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<String> androidIdProvider;

  private final Provider<InstallSourceApi> apiProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  public InstallSourceProvider_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<String> androidIdProvider,
      Provider<InstallSourceApi> apiProvider, Provider<AppPreferences> appPrefsProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.androidIdProvider = androidIdProvider;
    this.apiProvider = apiProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public InstallSourceProvider get() {
    // DoubleCheck.lazy calls apiProvider.get() on the first Lazy.get() and returns that same
    // instance on later calls. It locks, so concurrent first calls still resolve the provider
    // once. Each get() here makes its own Lazy, so every InstallSourceProvider keeps its own
    // cache.
    return newInstance(contextProvider.get(), applicationScopeProvider.get(), androidIdProvider.get(), DoubleCheck.lazy(apiProvider), appPrefsProvider.get());
  }

  public static InstallSourceProvider_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<String> androidIdProvider,
      Provider<InstallSourceApi> apiProvider, Provider<AppPreferences> appPrefsProvider) {
    return new InstallSourceProvider_Factory(contextProvider, applicationScopeProvider, androidIdProvider, apiProvider, appPrefsProvider);
  }

  /**
   * Takes the api already wrapped as a Lazy, so a caller using this method directly also controls
   * when the api is obtained.
   */
  public static InstallSourceProvider newInstance(Context context, CoroutineScope applicationScope,
      String androidId, Lazy<InstallSourceApi> api, AppPreferences appPrefs) {
    return new InstallSourceProvider(context, applicationScope, androidId, api, appPrefs);
  }
}
