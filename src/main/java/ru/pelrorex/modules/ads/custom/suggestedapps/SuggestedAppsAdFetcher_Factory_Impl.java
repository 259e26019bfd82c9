/*
 * Adapts SuggestedAppsAdFetcher_Factory to the SuggestedAppsAdFetcher.Factory interface, so
 * callers supply only the runtime arguments and the provider-backed ones are filled in by the
 * delegate.
 */
package ru.pelrorex.modules.ads.custom.suggestedapps;

import android.content.Context;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher;

public final class SuggestedAppsAdFetcher_Factory_Impl implements SuggestedAppsAdFetcher.Factory {
  private final SuggestedAppsAdFetcher_Factory delegateFactory;

  SuggestedAppsAdFetcher_Factory_Impl(SuggestedAppsAdFetcher_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SuggestedAppsAdFetcher create(Context context, UniteAdFetcher.RequestData data,
      UniteAdFetcher.Callback callback) {
    return delegateFactory.get(context, data, callback);
  }

  /**
   * InstanceFactory wraps one Impl object, so every get() on the returned provider yields that
   * same factory; the method below differs only in returning the dagger.internal Provider type.
   */
  public static Provider<SuggestedAppsAdFetcher.Factory> create(
      SuggestedAppsAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new SuggestedAppsAdFetcher_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SuggestedAppsAdFetcher.Factory> createFactoryProvider(SuggestedAppsAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new SuggestedAppsAdFetcher_Factory_Impl(delegateFactory));
  }
}
