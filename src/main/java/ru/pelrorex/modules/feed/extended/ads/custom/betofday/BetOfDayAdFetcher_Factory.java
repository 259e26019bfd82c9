/*
 * Builds BetOfDayAdFetcher instances by combining per-call arguments (context, request data,
 * callback) with dependencies drawn from four injected providers. The constructor only stores the
 * providers, so nothing is resolved until get is called. Then get resolves them and passes
 * everything to newInstance, which calls the fetcher's constructor. The static create method is
 * the way to build the factory from providers.
 */
package ru.pelrorex.modules.feed.extended.ads.custom.betofday;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.match.repository.MatchRepository;

public final class BetOfDayAdFetcher_Factory {
  private final Provider<BetOfDayRemoteConfig> betOfDayRemoteConfigProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<FunctionsConfig> funcConfigProvider;

  public BetOfDayAdFetcher_Factory(Provider<BetOfDayRemoteConfig> betOfDayRemoteConfigProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<FunctionsConfig> funcConfigProvider) {
    this.betOfDayRemoteConfigProvider = betOfDayRemoteConfigProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.funcConfigProvider = funcConfigProvider;
  }

  public BetOfDayAdFetcher get(Context context, UniteAdFetcher.RequestData params,
      UniteAdFetcher.Callback callback) {
    // Remote config and match repository are wrapped with DoubleCheck.lazy, so each is fetched
    // from its provider only when the fetcher first asks for it, and that value is kept for that
    // fetcher. The application scope and FunctionsConfig are resolved immediately, on every get
    // call.
    return newInstance(context, params, callback, DoubleCheck.lazy(betOfDayRemoteConfigProvider), DoubleCheck.lazy(matchRepositoryProvider), applicationScopeProvider.get(), funcConfigProvider.get());
  }

  public static BetOfDayAdFetcher_Factory create(
      Provider<BetOfDayRemoteConfig> betOfDayRemoteConfigProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<FunctionsConfig> funcConfigProvider) {
    return new BetOfDayAdFetcher_Factory(betOfDayRemoteConfigProvider, matchRepositoryProvider, applicationScopeProvider, funcConfigProvider);
  }

  /**
   * Takes already-resolved values, including the two Lazy wrappers, so it can build a fetcher
   * without going through the providers.
   */
  public static BetOfDayAdFetcher newInstance(Context context, UniteAdFetcher.RequestData params,
      UniteAdFetcher.Callback callback,
      Lazy<BetOfDayRemoteConfig> betOfDayRemoteConfigProvider,
      Lazy<MatchRepository> matchRepositoryProvider, CoroutineScope applicationScope,
      FunctionsConfig funcConfig) {
    return new BetOfDayAdFetcher(context, params, callback, betOfDayRemoteConfigProvider, matchRepositoryProvider, applicationScope, funcConfig);
  }
}
