/*
 * Builds a FreeCastsAdFetcher from three values the caller passes in, a Context, the request data
 * and a callback, plus three dependencies taken from stored providers. The coroutine scope is
 * resolved at once on every get(). The remote config and the betting matches API are wrapped in
 * DoubleCheck.lazy, so neither is requested until the fetcher first asks for it.
 * FreeCastsAdFetcher_Factory_Impl forwards its create calls to get here.
 */
package ru.pelrorex.modules.ads.custom.freecasts;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher;

public final class FreeCastsAdFetcher_Factory {
  private final Provider<FreeCastsRemoteConfig> remoteConfigProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<TopBettingMatchesApi> topBettingMatchesApiProvider;

  public FreeCastsAdFetcher_Factory(Provider<FreeCastsRemoteConfig> remoteConfigProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<TopBettingMatchesApi> topBettingMatchesApiProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.topBettingMatchesApiProvider = topBettingMatchesApiProvider;
  }

  public FreeCastsAdFetcher get(Context ctx, UniteAdFetcher.RequestData data,
      UniteAdFetcher.Callback callback) {
    // The Lazy wrappers cache the first value they obtain, so one fetcher asks the config and API
    // providers at most once each, and only if it uses them.
    return newInstance(ctx, data, callback, DoubleCheck.lazy(remoteConfigProvider), applicationScopeProvider.get(), DoubleCheck.lazy(topBettingMatchesApiProvider));
  }

  public static FreeCastsAdFetcher_Factory create(
      Provider<FreeCastsRemoteConfig> remoteConfigProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<TopBettingMatchesApi> topBettingMatchesApiProvider) {
    return new FreeCastsAdFetcher_Factory(remoteConfigProvider, applicationScopeProvider, topBettingMatchesApiProvider);
  }

  public static FreeCastsAdFetcher newInstance(Context ctx, UniteAdFetcher.RequestData data,
      UniteAdFetcher.Callback callback,
      Lazy<FreeCastsRemoteConfig> remoteConfig, CoroutineScope applicationScope,
      Lazy<TopBettingMatchesApi> topBettingMatchesApi) {
    return new FreeCastsAdFetcher(ctx, data, callback, remoteConfig, applicationScope, topBettingMatchesApi);
  }
}
