/*
 * Adapts BetOfDayAdFetcher_Factory to the BetOfDayAdFetcher.Factory interface: create passes its
 * three arguments straight to the delegate's get.
 */
package ru.pelrorex.modules.feed.extended.ads.custom.betofday;

import android.content.Context;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher;

public final class BetOfDayAdFetcher_Factory_Impl implements BetOfDayAdFetcher.Factory {
  private final BetOfDayAdFetcher_Factory delegateFactory;

  BetOfDayAdFetcher_Factory_Impl(BetOfDayAdFetcher_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BetOfDayAdFetcher create(Context context, UniteAdFetcher.RequestData params,
      UniteAdFetcher.Callback callback) {
    return delegateFactory.get(context, params, callback);
  }

  /**
   * Wraps one new adapter in InstanceFactory, so the returned provider hands out that same adapter
   * every time.
   */
  public static Provider<BetOfDayAdFetcher.Factory> create(BetOfDayAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new BetOfDayAdFetcher_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but returns Dagger's own Provider type instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<BetOfDayAdFetcher.Factory> createFactoryProvider(BetOfDayAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new BetOfDayAdFetcher_Factory_Impl(delegateFactory));
  }
}
